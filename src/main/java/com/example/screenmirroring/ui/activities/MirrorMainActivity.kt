package com.example.screenmirroring.ui.activities

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads3.PurchaseManager
import app.databinding.MirrorMainBinding
import app.dialog2.ConfirmDialogFragment
import app.dialog2.NoWifiCastDialog
import app.dialog2.PermissionBottomSheet
import app.dialog2.WifiPromptDialog
import app.nordelio.LiveDataHub
import app.tvcast.DirectMirroringViewModel
import app.ui.ActionClickListener
import app.ui.handlers.FunctionFactory
import app.ui.handlers.InjectedActivity
import app.ui.handlers.MirrorMainActions
import app.ui.handlers.MirrorMainBindingInflater
import app.ui.handlers.MirrorMainClickHandler
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import com.example.screenmirroring.chromecast.ui.activity.BrowserMirrorActivity
import com.example.screenmirroring.chromecast.ui.activity.DirectMirrorActivity
import org.koin.android.ext.android.get
import utils.ViewUtils

/**
 * The mirror menu (InjectedActivity 6): Miracast (MirrorMainClickHandler 0 → the system wireless
 * display screen), browser mirroring (1: notification permission and screen-capture consent, then
 * BrowserMirrorActivity) and direct mirroring to a TV (2: the picked TV, or the TV picker first).
 * A purchase made meanwhile shows the pro sheet once (3); Wi-Fi and mobile-data changes show the
 * network dialogs (4, 5). Back (ActionClickListener 14) closes the screen.
 */
class MirrorMainActivity : InjectedActivity<MirrorMainBinding>(6, MirrorMainBindingInflater.INSTANCE) {

    /** Request code of the TV picker opened by the direct-mirroring button. */
    val overlayRequestCode = 1001

    /** Set once the screen-capture consent (request 99) has been given. */
    var hasProjectionPermission = false

    /** The direct-mirroring state shared with the TV picker: the TV picked there, if any. */
    internal val lazyAdLoader: Lazy<DirectMirroringViewModel> = lazy { get<DirectMirroringViewModel>() }
    val lazyProBottomSheet: Lazy<ConfirmDialogFragment> = lazy { FunctionFactory.action3.invoke() as ConfirmDialogFragment }
    val lazyNoWifiDialog: Lazy<NoWifiCastDialog> = lazy { MirrorMainActions(this, 1).invoke() as NoWifiCastDialog }
    val lazyWifiPromptDialog: Lazy<WifiPromptDialog> = lazy { MirrorMainActions(this, 3).invoke() as WifiPromptDialog }

    /** Shown when notifications were refused: its button opens the app's settings page. */
    val notPermissionBottomSheet: PermissionBottomSheet by lazy { PermissionBottomSheet(Runnable { MirrorMainActions(this, 4).invoke() }, this) }

    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted && !notPermissionBottomSheet.isAdded) {
                notPermissionBottomSheet.show(supportFragmentManager, notPermissionBottomSheet.tag)
            }
        }

    override fun onThemeApplied() {
        binding.topEndContainer.title.text = getString(R.string.mirror_main_title)
        binding.topEndContainer.icon.setOnClickListener(ActionClickListener(14, this))
        binding.contentLayout.setOnClickListener { MirrorMainClickHandler(this, 0).invoke(it) }
        binding.bottomLayout.setOnClickListener { MirrorMainClickHandler(this, 1).invoke(it) }
        binding.enableLocationContainer.setOnClickListener { MirrorMainClickHandler(this, 2).invoke(it) }

        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            ViewUtils.hide(binding.bannerLayoutContainer)
            ViewUtils.show(binding.topEndContainer.animation)
        } else {
            ViewUtils.hide(binding.topEndContainer.animation)
        }
        PurchaseManager.premiumStatus.observe(this) { MirrorMainClickHandler(this, 3).invoke(it) }
        LiveDataHub.isWifi.observe(this) { MirrorMainClickHandler(this, 4).invoke(it) }
        LiveDataHub.isData.observe(this) { MirrorMainClickHandler(this, 5).invoke(it) }
    }

    /** Mirrors the screen straight to the TV picked in the TV picker. */
    fun launchBrowserMirror() {
        startActivity(Intent(this, DirectMirrorActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Screen-capture consent given: browser mirroring can start.
            99 -> {
                hasProjectionPermission = true
                startActivity(
                    Intent(this, BrowserMirrorActivity::class.java).putExtra("cameFromBrowserMirrorActivity", true)
                )
            }
            overlayRequestCode -> launchBrowserMirror()
        }
    }

    override fun onContentReady() {
        finish()
    }
}
