// Stands in for the renamed Lottie members the app's minified copy used: v = the view's drawable, v.e = its animator (repeat count).
package app.tasks

import com.airbnb.lottie.LottieAnimationView

/** The view's animator, reached as v.e. */
class LottieAnimator(private val view: LottieAnimationView) {
    fun setRepeatCount(count: Int) {
        view.repeatCount = count
    }
}

/** The view's drawable, reached as v. */
class LottieDrawableRef(view: LottieAnimationView) {
    @JvmField val e = LottieAnimator(view)
}

val LottieAnimationView.v: LottieDrawableRef
    get() = LottieDrawableRef(this)
