/*
 * Shows a fixed list of thirteen question-and-answer entries, sets up the screen header, and loads
 * a large native ad only when a network is present. onThemeApplied does all of the setup. It fills
 * the header, builds the entries from string resources and attaches the adapter and click
 * handlers. It then sets the pro badge from PurchaseManager's purchase flags and either requests
 * the ad or hides the ad card and footer. onContentReady logs the back-button events and closes
 * the screen.
 */
package com.example.screenmirroring.ui.activities

import app.ui.adapter.MultiTypeAdapter
import app.ads3.NativeAdLoader
import app.ads3.PurchaseCallback
import app.ads3.PurchaseManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.example.screenmirroring.R
import app.databinding.CardListBinding
import utils.hide
import utils.logClickEvent
import utils.logEvent
import utils.show
import app.ui.handlers.FaqAdListener
import app.ui.handlers.InjectedActivity
import app.ui.ActionClickListener
import models.FaqItem

class FaqActivity : InjectedActivity<CardListBinding>(0, CardListBinding::inflate) {

    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Created in onThemeApplied and null until then, which is why the click-handler assignment
     * there uses a safe call.
     */
    var faqAdapter: MultiTypeAdapter? = null

    override fun onContentReady() {
        // A plain event and a click event with button and screen labels are both logged before
        // finish(), so they are recorded even though the activity closes right after.
        logEvent("back_btn_faq_screen")
        logClickEvent(
            "back_btn_faq_screen", "backBtn",
            "FaqActivity"
        )
        finish()
    }

    override fun onThemeApplied() {
        val titleText = getString(R.string.frequently_asked_questions)
        binding.itemBinding.screenMirrorButton.hide()

        binding.itemBinding.titleText.text = titleText

        // Each entry holds its question text, a number and its answer text. The array order is the
        // order handed to the adapter, so the thirteenth entry, numbered 3, comes last.
        val faqItems = arrayOf(
            FaqItem(
                getString(R.string.how_do_i_connect_my_device_to_a_tv),
                1,
                getString(R.string.how_to_connect_content)
            ),
            FaqItem(
                getString(R.string.why_am_i_not_seeing_any_device_in_the_list),
                2,
                getString(R.string.device_list_content)
            ),
            FaqItem(
                getString(R.string.im_getting_an_ipis_already_connected_or_ipis_not_a_selvirel_device_error),
                3,
                getString(R.string.error_message_content)
            ),
            FaqItem(
                getString(R.string.can_i_connect_to_more_than_one_tv_at_once),
                4,
                getString(R.string.multiple_tv_content)
            ),
            FaqItem(
                getString(R.string.mirroring_isnt_working_what_should_i_do),
                5,
                getString(R.string.mirroring_issue_content)
            ),
            FaqItem(
                getString(R.string.how_do_i_stop_mirroring_once_im_done),
                6,
                getString(R.string.stop_mirroring_content)
            ),
            FaqItem(
                getString(R.string.why_do_i_get_a_connection_failed_message),
                7,
                getString(R.string.connection_failed_content)
            ),
            FaqItem(
                getString(R.string.how_do_i_connect_to_an_ip_address),
                8,
                getString(R.string.ip_address_content)
            ),
            FaqItem(
                getString(R.string.can_i_use_the_app_without_android_screen_share),
                9,
                getString(R.string.without_screen_share_content)
            ),
            FaqItem(
                getString(R.string.why_does_the_app_open_my_tv_browser_when_i_tap_on_open_options),
                10,
                getString(R.string.open_keep_casting_1)
            ),
            FaqItem(
                getString(R.string.how_do_i_keep_casting_in_the_background),
                11,
                getString(R.string.open_keep_casting_2)
            ),
            FaqItem(
                getString(R.string.faq_question_12),
                12,
                getString(R.string.faq_answer_12)
            ),
            FaqItem(
                getString(R.string.why_do_i_get_a_connection_failed_message_start_mirroring),
                3,
                getString(R.string.why_start_mirroring)
            )
        )

        // The spread copies the array's elements into a read-only List, so later changes to the
        // array would not appear in it.
        val items = listOf(*faqItems)

        faqAdapter = MultiTypeAdapter(0, items)
        binding.recyclerView.adapter = faqAdapter
        // The click handler is set after the adapter is attached to the RecyclerView. The safe
        // call skips the assignment only if faqAdapter is null.
        faqAdapter?.onItemClick = PurchaseCallback(1, this)

        binding.itemBinding.backButton.setOnClickListener(ActionClickListener(11, this))

        // The pro badge is shown when either a subscription or a lifetime purchase is active, and
        // hidden only when both flags are false.
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            binding.itemBinding.proIcon.hide()
        } else {
            binding.itemBinding.proIcon.show()
        }
        // getNetworkCapabilities returns null when there is no active network, so the null check
        // below treats that case as offline.
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        if (capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            val nativeAdContainer = NativeAdLoader.nativeAdContainer
            // The shared nativeAd field is cleared before a new large ad is requested into this
            // screen's view.
            NativeAdLoader.nativeAd = null
            // The !! throws if headerBinding is null, and the cast throws if the view is not a
            // NativeAdView, so the layout must supply that view type.
            val adSmallView = binding.headerBinding!!.quaternaryView as com.google.android.gms.ads.nativead.NativeAdView
            NativeAdLoader.loadLargeNativeAd(adSmallView, this, FaqAdListener(this))
        } else {
            // Without a Wi-Fi, cellular or Ethernet transport, the ad card and footer are hidden
            // so no empty ad space remains.
            binding.card?.hide()
            binding.footer?.hide()
        }
    }

}
