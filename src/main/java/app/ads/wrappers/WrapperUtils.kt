package app.ads.wrappers

import dynamic.ObjectWrapper
import dynamic.ViewWrapper

/** Unwraps objects the ads SDK hands over in a wrapper. */
object WrapperUtils {
    fun unwrap(wrapper: ViewWrapper?): Any? = ObjectWrapper.unwrap(wrapper)
}
