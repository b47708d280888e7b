package com.example.screenmirroring.ui.activities.music

import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.audio.AudioActivityBindingInflater
import app.audio.AudioActivityClickHandler
import app.audio.AudioAdListener
import app.dialog2.ConfirmDialogFragment
import app.ui.ActionClickListener
import app.ui.adapter.TabsPagerAdapter
import app.ui.handlers.FunctionFactory
import app.ui.handlers.InjectedActivity
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.ActivityAudioBinding
import utils.ViewUtils

/**
 * The music screen (InjectedActivity 15), opened from Home's media picker: tabs for all songs,
 * albums and artists. The toolbar's mirror button runs AudioActivityClickHandler 0 (Miracast screen,
 * or the premium screen / an ad first for users without a purchase); a purchase made meanwhile
 * hides the ad and shows the pro dialog once (AudioActivityClickHandler 1). Back leaves with an
 * interstitial (ActionClickListener 19).
 */
class AudioActivity : InjectedActivity<ActivityAudioBinding>(15, AudioActivityBindingInflater) {

    /** The pro dialog shown once after a purchase (its action sends the support mail). */
    val fragmentTabs = lazy { FunctionFactory.action5.invoke() as ConfirmDialogFragment }

    override fun onThemeApplied() {
        binding.pager.adapter = TabsPagerAdapter(supportFragmentManager, this, 1)
        binding.pager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.cardItemBinding.title.text = getString(R.string.audio_screen_title)
        binding.cardItemBinding.icon.setOnClickListener(ActionClickListener(19, this))
        binding.cardItemBinding.badge.setOnClickListener {
            AudioActivityClickHandler(this, 0).invoke(it)
        }

        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            ViewUtils.show(binding.cardItemBinding.animation)
            ViewUtils.hide(binding.cardView)
            ViewUtils.hide(binding.bodyLayout)
        } else {
            ViewUtils.hide(binding.cardItemBinding.animation)
            if (ViewUtils.isNetworkAvailable(this)) {
                NativeAdLoader.nativeAd = null
                (binding.nativeAdBinding.quaternaryView as? NativeAdView)?.let {
                    NativeAdLoader.loadLargeNativeAd(it, this, AudioAdListener(this))
                }
            } else {
                ViewUtils.hide(binding.cardView)
                ViewUtils.hide(binding.bodyLayout)
            }
        }
        PurchaseManager.premiumStatus.observe(this) { AudioActivityClickHandler(this, 1).invoke(it) }
    }

    /** Back: steps back through the tabs, then leaves with an interstitial. */
    override fun onContentReady() {
        if (binding.pager.currentItem != 0) {
            binding.pager.currentItem = binding.pager.currentItem - 1
        } else {
            ActionClickListener(19, this).onClick(binding.cardItemBinding.icon)
        }
    }
}
