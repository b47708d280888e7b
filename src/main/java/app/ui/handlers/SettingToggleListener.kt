/*
 * Applies dark mode on the settings screen from a shared flag. Each click sets the switch to the
 * negation of CastUtils.isSettingsOpened and passes that same value to
 * SettingActivity.applyDarkMode, so the switch and the theme receive one value.
 */
package app.ui.handlers

import android.view.View
import app.nordelio.CastUtils
import app.databinding.ActivitySettingBinding
import com.example.screenmirroring.ui.activities.SettingActivity

class SettingToggleListener(
    private val binding: ActivitySettingBinding,
    private val activity: SettingActivity,
    // Both modes behave the same way.
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
            with(binding) {
                darkModeSwitch.isChecked = !CastUtils.isSettingsOpened
                SettingActivity.applyDarkMode(
                    activity = this@SettingToggleListener.activity,
                    enabled = !CastUtils.isSettingsOpened
                )

        }
    }
}
