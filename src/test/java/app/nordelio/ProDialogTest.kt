/*
 * Shows CastUtils.showProDialog over a minimal AppCompat host and clicks its buttons in the
 * popup's content view. showDialog idles the main looper after showing the popup and returns the
 * activity together with that view. The premium test reads the next activity started for result
 * from the activity's shadow. The watch-ad test sets PLAYED_CHANNELS to 2, clicks, then advances
 * the looper clock by two seconds; by then the count must be 1 and both the popup and the loading
 * dialog must be gone.
 */
package app.nordelio

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogHolder
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.ChannelsActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The pro dialog (CastUtils.showProDialog): Get premium opens premium screen 3 for result 110;
 * Watch ad loads a rewarded ad, shows it and, once it is dismissed, gives the free plays back
 * (ChannelsActivity.PLAYED_CHANNELS = 1) and takes its loading dialog down.
 */
@RunWith(RobolectricTestRunner::class)
class ProDialogTest {

    /**
     * Sets AppTheme before super.onCreate so that the theme is in place when AppCompat sets up the
     * window.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun showDialog(): Pair<HostActivity, View> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        CastUtils.showProDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CastUtils.popupShown)
        val content = CastUtils.popupWindow!!.contentView
        assertNotNull(content)
        return activity to content
    }

    @Test
    fun getPremiumOpensPremiumScreen3ForResult110() {
        val (activity, content) = showDialog()

        content.findViewById<View>(R.id.getPremiumButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(110, started.requestCode)
        assertEquals(PremiumScreen3Activity::class.java.name, started.intent.component!!.className)
        assertTrue(started.intent.getBooleanExtra("wasLaunchedFromMirror", false))
        assertFalse(CastUtils.popupShown)
    }

    @Test
    fun watchAdShowsARewardedAdAndResetsTheFreePlays() {
        // Starting from 2 makes the reset to 1 visible.
        ChannelsActivity.PLAYED_CHANNELS = 2
        val (_, content) = showDialog()

        content.findViewById<View>(R.id.watchAdProDialogBtn).performClick()
        // The loading dialog is checked straight after the click, before the looper runs, so it
        // must already be showing at that point.
        val loading = DialogHolder.loadingDialog!!
        assertTrue(loading.isShowing)
        // Advances two seconds of main-looper time so the delayed ad steps and the dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, ChannelsActivity.PLAYED_CHANNELS)
        assertFalse(CastUtils.popupShown)
        assertFalse(loading.isShowing)
    }
}
