/*
 * Collects a feedback message and up to five picked screenshots, and previews them through
 * ImagePreviewAdapter, which is built on the screenshotPaths list. onThemeApplied sets up the
 * header, the adapter, the keyboard action and the image-picker launcher, then wires the submit
 * and add-screenshot buttons. A picked image can arrive through the launcher callback or through
 * onActivityResult with request code 1. Both paths insert the URI the same way and hide the add
 * button at the limit. onContentReady logs the back-button events and closes the screen.
 */
package com.example.screenmirroring.ui.activities

import app.ui.adapter.ImagePreviewAdapter
import app.ads3.PurchaseManager
import android.content.Intent
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import com.example.screenmirroring.R
import contracts.PickImageContract
import app.databinding.ActivityFeedBackBinding
import utils.hide
import utils.logClickEvent
import utils.logEvent
import utils.setOnSafeClickListener
import utils.show
import app.ui.handlers.CastItemHandler
import app.ui.handlers.FeedBackClickListener
import app.ui.handlers.InjectedActivity
import java.util.ArrayList
import app.ui.ActionClickListener
import models.FeedBackItem

class FeedBackActivity : InjectedActivity<ActivityFeedBackBinding>(1, ActivityFeedBackBinding::inflate) {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Holds one FeedBackItem per picked URI string. Each insert into it is followed by
     * notifyItemInserted at the same index so the RecyclerView shows the new row.
     */
    val screenshotPaths = ArrayList<FeedBackItem>()
    lateinit var adapter: ImagePreviewAdapter
    val PICK_IMAGE_REQUEST_CODE = 1
    /**
     * Once the list holds this many entries, the add-screenshot button is hidden.
     */
    val MAX_SCREENSHOTS = 5
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    override fun onContentReady() {
        logEvent("back_btn_feedback_screen")
        logClickEvent(
            "back_btn_feedback_screen", "backBtn",
            "FeedBackActivity"
        )
        finish()
    }

    override fun onThemeApplied() {
        val titleText = getString(R.string.send_feedback)
        binding.headerBinding.screenMirrorButton.hide()
        binding.headerBinding.titleText.text = titleText
        adapter = ImagePreviewAdapter(this, screenshotPaths)
        binding.recyclerView.adapter = adapter
        // setRawInputType changes only the input type reported to the keyboard, so the keyboard
        // offers the Done action set on the line above instead of a newline key.
        binding.messageInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.messageInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // The AndroidX result API requires this registration before the activity reaches STARTED.
        // Registering any later throws IllegalStateException.
        pickImageLauncher = registerForActivityResult(PickImageContract()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.data?.let { uri ->
                    val insertIndex = maxOf(screenshotPaths.size - 1, 0)
                    screenshotPaths.add(insertIndex,FeedBackItem(uri.toString()))
                    adapter.notifyItemInserted(insertIndex)
                    // With five entries the add button hides; with four or fewer it stays visible.
                    if (screenshotPaths.size >= MAX_SCREENSHOTS) {
                        binding.addSsBtn.hide()
                    } else {
                        binding.addSsBtn.show()
                    }
                }
            }
        }

        binding.headerBinding.backButton.setOnClickListener(ActionClickListener(12, this))
        binding.submitBtn.setOnSafeClickListener(
            FeedBackClickListener(binding, this)
        )

        adapter.extra = CastItemHandler(this, 0, binding)

        binding.addSsBtn.setOnSafeClickListener(
            FeedBackClickListener(this, binding)
        )

        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            binding.headerBinding.proIcon.hide()
        } else {
            binding.headerBinding.proIcon.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold: the matching request code, RESULT_OK and a non-null Intent. A
        // cancelled pick leaves the list unchanged.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // New screenshots go before the last item of the list
                var insertIndex = screenshotPaths.size - 1
                if (insertIndex < 0) {
                    insertIndex = 0
                }
                screenshotPaths.add(insertIndex, FeedBackItem(uri.toString()))
                adapter.notifyItemInserted(insertIndex)
                if (screenshotPaths.size >= MAX_SCREENSHOTS) {
                    binding.addSsBtn.hide()
                } else {
                    binding.addSsBtn.show()
                }
            }
        }
    }

}
