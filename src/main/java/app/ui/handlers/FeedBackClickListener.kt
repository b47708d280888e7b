/*
 * Handles the two buttons of the feedback screen, with the behaviour fixed by which public
 * constructor built the listener. The add-screenshot mode raises an external-activity flag, starts
 * the system image picker and refreshes the add button's visibility. The submit mode validates the
 * typed text and builds an e-mail body with device details. It then attaches any picked
 * screenshots, hands the message to a mail app and finishes the screen.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import app.databinding.ActivityFeedBackBinding
import app.util2.EmailBodyBuilder
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.FeedBackActivity
import app.nordelio.CastUtils
import java.util.ArrayList
import java.util.Date

/**
 * The two public constructors differ only in parameter order: (binding, activity) gives mode 0 and
 * (activity, binding) gives mode 1.
 */
class FeedBackClickListener private constructor(
    private val mode: Int,
    private val activity: FeedBackActivity,
    private val binding: ActivityFeedBackBinding
) : (View) -> Unit {

    /** Submit button: sends the feedback by e-mail. */
    constructor(binding: ActivityFeedBackBinding, activity: FeedBackActivity) : this(0, activity, binding)

    /** Add-screenshot button: opens the image picker. */
    constructor(activity: FeedBackActivity, binding: ActivityFeedBackBinding) : this(1, activity, binding)

    override fun invoke(it: View) {

        with(activity) {
            if (mode != 0) {
                CastUtils.isExternalActivityOpened = true
                val pickIntent = Intent(Intent.ACTION_PICK)
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(pickIntent, PICK_IMAGE_REQUEST_CODE)
                ViewUtils.logEvent(this, "add_screenshot_btn_feedback_screen")
                ViewUtils.logEventWithDetails(
                    context = this,
                    fireStoreEvent = "add_screenshot_btn_feedback_screen",
                    buttonId = "addScreenShotBtn",
                    activity = "FeedBackActivity"
                )
                // Visibility reflects the screenshot count at click time, before any image picked
                // in this round has been added.
                if (screenshotPaths.size >= MAX_SCREENSHOTS) {
                    ViewUtils.hideView(binding.addSsBtn)
                } else {
                    ViewUtils.showView(binding.addSsBtn)
                }
                return
            }

            // Surrounding whitespace is trimmed first, so text made only of spaces or newlines
            // counts as blank. It stops at the toast below without logging the submit event.
            val indexFeedbackText = binding.feedbackEditText.text.toString().trim()

            if (indexFeedbackText.isBlank()) {
                getString(R.string.please_type_your_feedback).let {
                    ViewUtils.showToastWithDuration(
                        this,
                        it,
                        Toast.LENGTH_SHORT
                    )
                }
                return
            }
            ViewUtils.logEvent(this, "submit_btn_feedback_screen")
            ViewUtils.logEventWithDetails(
                context = this,
                fireStoreEvent = "submit_btn_feedback_screen",
                buttonId = "submitBtn",
                activity = "FeedBackActivity"
            )
            // Example: typing "  Great app " gives partsA as a newline, Great app, and a newline.
            // deviceInfo then holds three newline-terminated lines: the current time from
            // Date.toString(), Build.MANUFACTURER and Build.MODEL.
            val partsA = "\n" + indexFeedbackText + "\n"
            val deviceInfoBuilder = StringBuilder()

            val mLine1 = "" + Date(System.currentTimeMillis()).toString() + "\n"

            deviceInfoBuilder.apply {
                append(
                    mLine1
                )
                append(Build.MANUFACTURER)
                append(
                    '\n'
                )

                append(
                    Build.MODEL
                )
                append(
                    '\n'
                )
            }
            val deviceInfo = deviceInfoBuilder.toString()

            val emailBody = EmailBodyBuilder.buildEmailBody(partsA, deviceInfo)
            try {
                val appOwnerEmail = getString(R.string.your_email_id)
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(appOwnerEmail))
                intent.putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} FeedBack")
                intent.putExtra(Intent.EXTRA_TEXT, emailBody)

                try {
                    if (screenshotPaths.isNotEmpty()) {
                        // Screenshots whose uri is null are dropped by mapNotNull, so the
                        // attachment list can be shorter than screenshotPaths. With no
                        // screenshots, EXTRA_STREAM is not set at all.
                        val uris = screenshotPaths.mapNotNull { it.uri?.let { path -> Uri.parse(path) } }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    }
                    // Because the intent is restricted to one package, resolveActivity returns
                    // null when that app is not installed, which shows the no_app toast instead of
                    // opening anything. When it resolves, the intent goes through
                    // pickImageLauncher and the feedback screen finishes.
                    intent.setPackage("com.google.android.gm")
                    if (intent.resolveActivity(packageManager) != null) {
                        pickImageLauncher?.launch(intent)
                        finish()
                    } else {
                        ViewUtils.showToast(this, getString(R.string.no_app))
                    }
                } catch (_: Exception) {
                    ViewUtils.showToast(
                        this,
                        getString(R.string.there_was_a_problem_opening_the_email_app)
                    )
                }
            } catch (_: Exception) {
                ViewUtils.showToast(
                    this,
                    getString(R.string.there_was_a_problem_opening_the_email_app)
                )
            }
        }
    }
}
