/*
 * Shows ExitDialogFragment2 over a bare AppCompatActivity and checks that pressing yes while
 * parentActivity is null leaves the host activity running. showExitDialog sets parentActivity
 * before show and then idles the main looper, so the fragment's view and binding exist before the
 * test touches them.
 */
package app.dialog2

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.example.screenmirroring.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exit dialog's yes closes nothing when the dialog doesn't know its activity (Home's path: HomeRoutingTest). */
@RunWith(RobolectricTestRunner::class)
class ExitDialogFragment2Test {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the AppCompat dialog finds the
            // attributes it needs.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun showExitDialog(activity: HostActivity, parent: HostActivity?): ExitDialogFragment2 {
        val dialog = ExitDialogFragment2()
        dialog.parentActivity = parent
        dialog.show(activity.supportFragmentManager, "exit")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun yesWithoutParentActivityFinishesNothing() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = showExitDialog(activity, null)

        dialog.binding.yesButton.performClick()
        // Runs anything the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
    }
}
