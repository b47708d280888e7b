package com.example.screenmirroring.ui.activities

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ads3.PurchaseManager
import app.databinding.ActivitySelviRelDetailBinding
import app.nordelio.LiveDataHub
import app.ui.ActionClickListener
import app.ui.handlers.FunctionFactory
import app.ui.handlers.InjectedActivity
import app.ui.handlers.SelviRelDetailBindingInflater
import app.ui.handlers.SelviRelDetailFinishAction
import app.ui.handlers.SelviRelDetailNetworkObserver
import app.ui.listeners.SpinnerSelectionListener
import com.example.screenmirroring.R
import utils.ViewUtils

/**
 * Miracast / system "Wireless display" screen (InjectedActivity 5), opened from the mirror buttons
 * of the gallery, player and PDF screens and from the mirror menu. The user picks the TV brand and
 * taps Start (SelviRelDetailNetworkObserver 0, which hands over to the system cast settings for
 * paying users and shows the pro dialog to the others). Wi-Fi and mobile-data changes show the
 * no-Wi-Fi and Wi-Fi prompt dialogs; back (ActionClickListener 13) closes the screen.
 */
class SelviRelDetailActivity :
    InjectedActivity<ActivitySelviRelDetailBinding>(5, SelviRelDetailBindingInflater) {

    val brandNames = listOf("All Smart TVs", "Samsung", "LG", "Sony")

    /** The pro dialog shown once to users without a purchase (its action sends the support mail). */
    val proDialog = lazy(FunctionFactory.action1)
    val noWifiDialog = lazy(SelviRelDetailFinishAction(this, 1))
    val wifiPromptDialog = lazy(SelviRelDetailFinishAction(this, 3))

    var isListExpanded = false
    var isDropdownOpen = false
    var expandedArrow: Drawable? = null
    var collapsedArrow: Drawable? = null

    override fun onThemeApplied() {
        expandedArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_small)
        collapsedArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_small)

        binding.cardItemBinding.title.text = getString(R.string.selvirel_detail_title)
        binding.cardItemBinding.icon.setOnClickListener(ActionClickListener(13, this))
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            ViewUtils.show(binding.cardItemBinding.animation)
            ViewUtils.hide(binding.nativeAdLayout)
        } else {
            ViewUtils.hide(binding.cardItemBinding.animation)
        }

        binding.optionNav.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, brandNames)
        binding.optionNav.onItemSelectedListener = SpinnerSelectionListener(1, this)
        binding.supportedFormatsTv.text = getString(R.string.selvirel_detail_how)
        binding.startBtn.setOnClickListener { SelviRelDetailNetworkObserver(this, 0).invoke(it as Any?) }

        // Wi-Fi lost shows the no-Wi-Fi dialog, mobile data the Wi-Fi prompt, and a purchase made
        // meanwhile the pro dialog (once).
        LiveDataHub.isWifi.observe(this) { onWifi ->
            binding.wifiStateLayout.visibility = if (onWifi == true) View.GONE else View.VISIBLE
            SelviRelDetailNetworkObserver(this, 2).invoke(onWifi)
        }
        LiveDataHub.isData.observe(this) { SelviRelDetailNetworkObserver(this, 3).invoke(it) }
        PurchaseManager.premiumStatus.observe(this) { SelviRelDetailNetworkObserver(this, 1).invoke(it) }
    }

    override fun onContentReady() {
        finish()
    }

    companion object {
        /** Flips the brand list's arrow upside down over 700 ms. */
        @JvmStatic
        fun rotateArrow(arrow: AppCompatImageView) {
            arrow.animate().rotationX(if (arrow.rotationX == 0f) 180f else 0f).setDuration(700).start()
        }

        /** Puts the arrow back upright, as when the list closes. */
        @JvmStatic
        fun resetArrow(arrow: AppCompatImageView) {
            arrow.animate().cancel()
            arrow.rotationX = 0f
        }
    }
}
