package actions

import android.app.Activity

/** The step taken on an activity once its pending request has been answered: the screen closes. */
object ActivityActions {
    @JvmStatic
    fun handle(activity: Activity) {
        activity.finish()
    }
}
