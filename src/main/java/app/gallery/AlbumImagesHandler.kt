/*
 * Callback for the album images screen whose kind picks the event it handles: the loaded image
 * list, the mirror button, or one of two boolean updates. The generic invoke casts its argument
 * and forwards it to a typed overload. The list overload creates the adapter that the kind-3
 * boolean update refreshes, and because that refresh is null-safe it does nothing before a list
 * arrives. Shared state lives in CastUtils, AppPreferences, ImageRepository and the activity.
 */
package app.gallery

import utils.ViewUtils

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.databinding.ActivityAlbumImagesBinding
import app.casting.callbacks.GridViewTypeSpanLookup
import app.ui.adapter.NativeAdAdapter
import app.ui.handlers.CastItemHandler
import app.dialog2.ConfirmDialogFragment
import app.nordelio.CastUtils
import app.ads3.AppPreferences
import app.ads3.HowToUseEntryPoint
import app.ads3.PurchaseManager
import app.util.LogUtils
import navigation.ActivityLauncher
import app.imagerepo.ImageRepository

import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

class AlbumImagesHandler(val activity: AlbumImagesActivity, val kind: Int) : (Any?) -> Any? {

    // kind 0: image list loaded, 1: mirror button clicked, 2 and 3: boolean updates
    override fun invoke(argument: Any?) = when (kind) {
        // A wrong argument type for the kind throws ClassCastException here.
        0 -> invoke(argument as List<*>?)
        1 -> invoke(argument as View)
        2 -> invoke(argument as Boolean?)
        else -> invoke(argument as Boolean?)
    }

    /**
     * Kind 2 treats true as the pro-state signal, and any other kind refreshes the grid only when
     * the value is false. A null value throws at the !! in either branch.
     */
    operator fun invoke(input: Boolean?) {
        if (kind == 2) {
            if (input!!) {
                CastUtils.adLoadPending = false
                CastUtils.proDialogEnabled = false
                (activity.binding as ActivityAlbumImagesBinding).cardView?.let { ViewUtils.hide(it) }
                (activity.binding as ActivityAlbumImagesBinding).smallToLargeContainer?.let { ViewUtils.hide(it) }
                // Reloads the flag from preferences and falls back to false when they are
                // unavailable.
                AppPreferences.isProShowed =
                    AppPreferences.preferences()?.getBoolean("isProShowed", false) ?: false
                LogUtils.logValue(
                    StringBuilder(),
                    AppPreferences.isProShowed,
                    "before",
                    "IS_PRO_SHOWED"
                )
                // The flag is saved as true before the dialog is shown, so this branch runs only
                // while the stored flag is still false.
                if (!AppPreferences.isProShowed) {
                    AppPreferences.saveProShowed(true)
                    LogUtils.logValue(
                        StringBuilder(),
                        AppPreferences.isProShowed,
                        "after",
                        "IS_PRO_SHOWED"
                    )
                    // Both reads of the Lazy return the same cached dialog, so show and dialogTag
                    // refer to one instance.
                    val lazyDialog = activity.proDialogLazy
                    (lazyDialog.value as ConfirmDialogFragment).show(
                        activity.supportFragmentManager,
                        (lazyDialog.value as ConfirmDialogFragment).dialogTag
                    )
                }
            }
        } else if (!input!!) activity.imagesAdapter?.notifyDataSetChanged()
    }

    operator fun invoke(list: List<*>?) {
        activity.binding.loadingBar.visibility = View.GONE
        // The adapter gets its own ArrayList copy, while ImageRepository and the item handler keep
        // the original list. A null list throws here, after the loading bar has already been
        // hidden.
        activity.imagesAdapter = NativeAdAdapter(activity, ArrayList(list!!), null, 2)
        activity.binding.recyclerView.layoutManager =
            GridLayoutManager(activity, 3).apply {
                spanSizeLookup = GridViewTypeSpanLookup(1, activity)
            }
        activity.binding.recyclerView.adapter =
            activity.imagesAdapter
        @Suppress("UNCHECKED_CAST")
        ImageRepository.imageList = list as List<app.media.MediaItem>
        activity.imagesAdapter?.let { adapter ->
            adapter.listener = CastItemHandler(activity, 1, list)
        }
        if (list.isEmpty()) {
            activity.binding.emptyText.visibility = View.VISIBLE
            activity.binding.emptyImage.visibility = View.VISIBLE
        } else {
            activity.binding.emptyText.visibility = View.GONE
            activity.binding.emptyImage.visibility = View.GONE
        }
    }

    operator fun invoke(view: View) {
        ViewUtils.logEvent(activity, "screen_mirror_btn_albumimages")
        ViewUtils.logButtonEvent(
            activity,
            "screen_mirror_btn_albumimages",
            "screenMirrorButton",
            "AlbumImagesActivity"
        )
        // Users with neither a subscription nor a lifetime purchase go through the premium screen
        // or the launcher, and anyone else opens the detail activity directly.
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime)
            activity.run {
                if (AppPreferences.showPremiumFromMirror)
                    // Its result returns to the activity under request code 110.
                    Intent(this, PremiumScreen2Activity::class.java)
                        .apply { putExtra("wasLaunchedFromMirror", true) }
                        .let { startActivityForResult(it, 110) }
                else ActivityLauncher.launch(
                    this,
                    Intent(this, SelviRelDetailActivity::class.java),
                    HowToUseEntryPoint.interstitialAd
                )
            }
        else activity.startActivity(
            Intent(
                activity,
                SelviRelDetailActivity::class.java
            )
        )
    }
}
