/*
 * Runnable for PremiumScreen5Activity: caseId 0 calls initSettings, and any other caseId shows the
 * binding's back button.
 */
package app.premium

import app.databinding.FifthProScreenBinding
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity

internal class DelayedAction(
    private val activity: PremiumScreen5Activity,
    private val caseId: Int,
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val tag = PremiumScreen5Activity.SCREEN_ID
                activity.initSettings()
            }
            else -> {
                val tag = PremiumScreen5Activity.SCREEN_ID
                // Exceptions from the binding cast or the show call are caught and ignored,
                // leaving the button as it was.
                try {
                    val backBtn = (activity.binding as FifthProScreenBinding).backBtn
                    ViewUtils.show(backBtn)
                } catch (e: Exception) {
                }
            }
        }
    }
}
