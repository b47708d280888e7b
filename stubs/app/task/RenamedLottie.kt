// Stands in for the renamed Lottie members the app's minified copy used (in app.task): v = the view's drawable, v.e = its animator.
package app.task

import app.tasks.LottieDrawableRef
import com.airbnb.lottie.LottieAnimationView

val LottieAnimationView.v: LottieDrawableRef
    get() = LottieDrawableRef(this)
