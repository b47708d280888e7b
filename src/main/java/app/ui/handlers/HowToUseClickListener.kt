/*
 * Handles the how-to-use screen's two buttons: kind 0 is the back button and any other kind is the
 * OK button. Each logs its own analytics events, then finishes the activity.
 */
package app.ui.handlers

import android.view.View
import com.example.screenmirroring.ui.activities.HowToUseActivity
import utils.ViewUtils

class HowToUseClickListener(
    private val activity: HowToUseActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ViewUtils.logEvent(activity, "back_btn_howto_screen")
                ViewUtils.logScreenEvent(
                    activity, "back_btn_howto_screen", "backButton",
                    "HowToUseActivity"
                )
                activity.finish()
            }

            else -> {
                ViewUtils.logEvent(activity, "ok_btn_howto_screen")
                ViewUtils.logScreenEvent(
                    activity, "continue_btn_howto_screen", "okBtn",
                    "HowToUseActivity"
                )
                activity.finish()
            }
        }
    }
}
