package base

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.example.screenmirroring.ui.activities.SettingActivity

/**
 * The result of the picker the settings screen registers (mode 0). The screen keeps no picked
 * item, so a result is only logged.
 */
class SettingResultCallback(
    private val mode: Int,
    private val activity: SettingActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (mode == 0 && result.resultCode == Activity.RESULT_OK) {
            Log.d("SettingActivity", "picked: ${result.data?.data}")
        }
    }
}
