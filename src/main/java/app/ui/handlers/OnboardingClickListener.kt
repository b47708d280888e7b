/*
 * Handles the onboarding next and back buttons by reading the first visible page of the intro list
 * and smooth-scrolling one page forward or back. On the last page, the next button instead
 * launches the home screen and finishes onboarding.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.OnboardingBinding
import utils.ViewUtils as AppUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.OnboardingActivity

// kind 0 handles the next button, any other kind the back button
class OnboardingClickListener(val activity: OnboardingActivity, val binding: OnboardingBinding, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = activity
        when (kind) {
            0 -> {
                // The first-time flag is saved on every next tap, not only on the last page.
                activity.preferencesEditor().putBoolean("firstTimeOnBoardingShown", true).apply()
                val layoutManager = activity.binding.introList.layoutManager
                // Position is the first visible item and can be RecyclerView.NO_POSITION (-1) when
                // nothing is laid out.
                val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                AppUtils.logEvent(activity, "Onboard screen-" + position + "-next")
                AppUtils.logClick(activity, "Onboard screen-" + position + "-next", "nextBtn", "OnboardingActivity")
                val size = activity.introListAdapter.items.size
                activity.updateIndicators()
                // With three pages, position 1 scrolls to page 2, while position 2 fails 2 < 2 and
                // opens the home screen with the onboarding extra.
                if (position < size - 1) {
                    activity.binding.introList.smoothScrollToPosition(position + 1)
                    val text = activity.getString(R.string.onboarding_next)
                    binding.buttonHelper.text = text
                } else {
                    AppUtils.logEvent(activity, "Onboard_screen_get_started_btn")
                    AppUtils.logClick(activity, "Onboard_screen_get_started_btn", "Onboard_screen_get_started_btn", "OnboardingActivity")
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("cameFromOnBoarding", true)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else -> {
                AppUtils.logEvent(activity, "onboarding_btn_back")
                AppUtils.logClick(activity, "onboarding_btn_back", "backBtn", "OnboardingActivity")
                val layoutManager = activity.binding.introList.layoutManager
                val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val backButton: View
                val visibility: Int
                // Position is read before scrolling, so tapping back on page 1 scrolls to page 0
                // but leaves the button visible (0); it is set to GONE (8) only on a tap made on
                // page 0.
                if (position > 0) {
                    activity.binding.introList.smoothScrollToPosition(position - 1)
                    val text = activity.getString(R.string.onboarding_next)
                    binding.buttonHelper.text = text
                    backButton = activity.binding.backButton
                    visibility = 0
                } else {
                    backButton = activity.binding.backButton
                    visibility = 8
                }
                backButton.visibility = visibility
                activity.updateIndicators()
            }
        }
    }
}
