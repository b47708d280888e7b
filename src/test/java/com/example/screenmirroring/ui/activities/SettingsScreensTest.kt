/*
 * Robolectric tests for Settings and the FAQ, feedback and how-to screens it opens. Before each
 * test a fresh Settings screen is built for an unpaid user; tap clicks a row and takes the Intent
 * it started from the shadow's queue, and openFrom builds the target screen from that Intent.
 * After each test the shared preferences file is cleared and the night mode is set back to light,
 * because AppCompatDelegate's default night mode is shared by the whole process.
 */
package com.example.screenmirroring.ui.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.ads3.SubscriptionChecker
import app.ui.adapter.PremiumCardViewHolder
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Settings and the support screens it opens: FAQ, feedback, how to use. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsScreensTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun prefs() = app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE)

    /**
     * Built anew before each test.
     */
    private lateinit var settings: SettingActivity

    @Before
    fun openSettings() {
        SubscriptionChecker.setSubscriptionStatus(false)
        SubscriptionChecker.setLifetimeStatus(false)
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @After
    fun lightAgain() {
        prefs().edit().clear().commit()
        // darkModeSwitchIsSaved sets night mode to YES; without this reset later screens would
        // start dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Returns null if the click started nothing. Each call removes the Intent from the queue, so
     * every call sees only the start its own click made.
     */
    private fun tap(row: View): Intent? {
        row.performClick()
        return shadowOf(settings).nextStartedActivity
    }

    /** Taps a Settings row and starts the screen its Intent names, with that Intent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> openFrom(row: View): T {
        // The !! fails the test if the row started no screen.
        val intent = tap(row)!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    // J54: the rows open their screens; unpaid users get the paywall for premium and pro support.
    @Test
    fun settingsRowsOpenTheirScreens() {
        val b = settings.binding
        assertEquals(HowToUseActivity::class.java.name, tap(b.settingsHowToLayout)!!.component!!.className)
        assertEquals(FaqActivity::class.java.name, tap(b.settingsAppFaqLayout)!!.component!!.className)
        assertEquals(FeedBackActivity::class.java.name, tap(b.feedBackSettingLayout)!!.component!!.className)
        // For unpaid users, both the premium row and the pro-support row lead to the same paywall
        // screen.
        assertEquals(PremiumScreen2Activity::class.java.name, tap(b.premiumBtn)!!.component!!.className)
        assertEquals(PremiumScreen2Activity::class.java.name, tap(b.proSupportSettingLayout)!!.component!!.className)
        val privacy = tap(b.privacyPolicySettingLayout)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // The privacy row opens the link from resources with ACTION_VIEW instead of an app screen.
        assertEquals(settings.getString(R.string.privacy_policy_link), privacy.dataString)
        b.backButton.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun darkModeSwitchIsSaved() {
        val b = settings.binding
        // Unchecked at first, since lightAgain cleared dark_mode_on.
        assertTrue(!b.themeSwitch.isChecked)
        b.themeSwitch.performClick()
        assertTrue(prefs().getBoolean("dark_mode_on", false))
        // The switch both saves the flag and applies night mode to the whole app.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    // J55: Settings -> FAQ; tapping a question expands its answer.
    @Test
    fun faqTapExpandsTheAnswer() {
        val faq: FaqActivity = openFrom(settings.binding.settingsAppFaqLayout)
        // Lets the list lay out its rows so position 0 has a holder.
        idle(100)
        val list: RecyclerView = faq.binding.recyclerView
        val row = list.findViewHolderForAdapterPosition(0) as PremiumCardViewHolder
        // In these rows subtitleText shows the question and titleText the answer.
        assertEquals(faq.getString(R.string.how_do_i_connect_my_device_to_a_tv), row.binding.subtitleText.text.toString())
        assertEquals(View.GONE, row.binding.faqAnswerLayout.visibility)
        row.itemView.performClick()
        // Gives the expansion time to rebind and lay out.
        idle(500)
        // Looked up again, because the adapter may rebind the row to a different holder.
        val expanded = list.findViewHolderForAdapterPosition(0) as PremiumCardViewHolder
        assertEquals(View.VISIBLE, expanded.binding.faqAnswerLayout.visibility)
        assertEquals(faq.getString(R.string.how_to_connect_content), expanded.binding.titleText.text.toString())
    }

    // J56: Settings -> Feedback; a message and a screenshot go to Gmail in one ACTION_SEND_MULTIPLE.
    @Test
    fun feedbackSendsMessageAndScreenshotToGmail() {
        // A compose activity is registered under the Gmail package with a SEND_MULTIPLE filter for
        // message/rfc822, so the package manager can resolve the mail Intent sent to that package.
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail")
        shadowOf(app.packageManager).addActivityIfNotPresent(gmail)
        shadowOf(app.packageManager).addIntentFilterForActivity(gmail,
            IntentFilter(Intent.ACTION_SEND_MULTIPLE, "message/rfc822").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val feedback: FeedBackActivity = openFrom(settings.binding.feedBackSettingLayout)
        val b = feedback.binding
        b.submitBtn.performClick()
        // Submitting with an empty message only shows a toast.
        assertEquals(feedback.getString(R.string.please_type_your_feedback), ShadowToast.getTextOfLatestToast())
        b.addSsBtn.performClick()
        val picker = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // The picker's answer: a picture the gallery serves.
        val shot = Uri.parse("content://com.example.picker.test/images/7")
        // A 4x4 PNG encoded in memory gives the content resolver real image bytes to serve for the
        // picked Uri.
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(app.contentResolver).registerInputStream(shot, java.io.ByteArrayInputStream(png))
        // Delivers the picker's answer as an OK result to the request it started.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(shot))
        b.feedbackEditText.setText("Casting stops after a minute")
        // Gives the screen time to finish any work the result posted.
        idle(2000)
        b.submitBtn.performClick()
        // The mail is started for a result, so it is read from the for-result queue.
        val mail = shadowOf(feedback).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals("com.google.android.gm", mail.`package`)
        // There is exactly one recipient, taken from resources.
        assertEquals(listOf(feedback.getString(R.string.your_email_id)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Casting stops after a minute"))
        // The attachment is the Uri the picker returned, unchanged.
        assertEquals(listOf(shot), mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(feedback.isFinishing)
    }

    // J57: Settings -> How to use; the four steps are listed with their own texts and OK closes the screen.
    @Test
    fun howToUseListsTheStepsAndOkCloses() {
        val howTo: HowToUseActivity = openFrom(settings.binding.settingsHowToLayout)
        idle(100)
        val steps = howTo.binding.stepsRecycler
        // The adapter has exactly four steps.
        assertEquals(4, steps.adapter!!.itemCount)
        val first = steps.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(viewTexts(first).contains(howTo.getString(R.string.option_1)))
        // each step shows its own instruction
        val second = viewTexts(steps.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(second.contains(howTo.getString(R.string.step2_text)))
        // The steps screen starts nothing until OK is tapped.
        assertNull(shadowOf(howTo).nextStartedActivity)
        howTo.binding.nextButton.performClick()
        assertTrue(howTo.isFinishing)
    }

    /**
     * Collects text depth first in child order: any TextView (buttons included) adds its text, a
     * ViewGroup adds its children's texts, and any other view adds nothing.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
