/*
 * Runs one of many small deferred UI and cache actions, picked by caseIndex, against an untyped
 * target. Each branch casts target to the one type it expects, so a mismatched pair fails with
 * ClassCastException only when run, not when built. The branches cover splash navigation,
 * onboarding auto-scroll, hiding premium-screen back buttons, dismissing a dialog, side-sheet and
 * search-view updates, flushing changed cache entries to a store, and starting a sync. The
 * instance keeps only its two constructor values, so posting it again repeats the same action.
 */
package app.ui.handlers

import app.adapter.AdapterHost
import app.cache.CacheEntryHolder
import app.cache.CacheStore
import app.cache.StateHolder
import app.nordelio.CastUtils
import app.core.SideSheetController
import app.dialog2.CallbackConfirmDialog
import app.dialog2.RatingDialogFragment
import app.search.SearchViewController
import app.search.SpinnerSearchView
import app.sync.SyncManager
import app.util.CacheRequest
import app.widget.WidgetController
import app.databinding.ActivityPremium4Binding
import app.databinding.ActivityPremiumScreen2Binding
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.MirrorMainActivity
import com.example.screenmirroring.ui.activities.OnboardingActivity
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import com.example.screenmirroring.ui.activities.whiteboard.WhiteBoardMainActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import app.revenuecat.AmazonBilling
import app.revenuecat.OfferingsManager
import libmembers.*
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Pairs a branch number with the object that branch acts on; the caller must supply a target of
 * the matching type, since nothing is checked until run.
 */
class DispatchRunnable(
    val caseIndex: Int,
    val target: Any
) : Runnable {
    override fun run() {
        // Index 20 has no branch, so it and any unknown or negative index reach the else branch,
        // which requires target to be a Function0<Unit>.
        when (caseIndex) {
            0 -> {
                val activity = target as LauncherActivityWithIdentifier
                activity.navigateToNextScreen()
            }
            1 -> {
                val activity = target as SelviRelDetailActivity
                if (!activity.isDestroyed) {
                }
            }
            2 -> {
                val activity = target as MirrorMainActivity
                if (!activity.isDestroyed) {
                }
            }
            3 -> {
                val activity = target as OnboardingActivity
                activity.showNextPage()
                // After one page advance, the activity's autoScrollTask is posted again with an
                // 8000 ms (8 s) delay only when it is non-null; with a null task the single page
                // advance is all that happens.
                val autoScrollTask = activity.autoScrollTask
                if (autoScrollTask != null) {
                    activity.autoScrollHandler.postDelayed(autoScrollTask, 8000L)
                }
            }
            4 -> {
                val activity = target as AppGamesListActivity
                if (!activity.isDestroyed) {
                }
            }
            5 -> {
                val activity = target as AlbumImagesActivity
                if (!activity.isDestroyed) {
                }
            }
            6 -> {
                val activity = target as ImageViewerActivity
                if (!activity.isDestroyed) {
                }
            }
            7 -> {
                val activity = target as ImagesActivity
                if (!activity.isDestroyed) {
                }
            }
            8 -> {
                val activity = target as AudioActivity
                if (!activity.isDestroyed) {
                }
            }
            9 -> {
                val activity = target as AlbumAudiosActivity
                if (!activity.isDestroyed) {
                }
            }
            10 -> {
                val activity = target as ArtistAudiosActivity
                if (!activity.isDestroyed) {
                }
            }
            11 -> {
                val activity = target as PremiumScreen2Activity
                // Any exception from requireBinding, the binding cast or hiding the view is caught
                // and dropped, so the back button stays as it was and the posted task does not
                // fail; the next branch does the same for the other premium layout.
                try {
                    val imageView = (activity.requireBinding() as ActivityPremiumScreen2Binding).backBtn
                    CastUtils.hideView(imageView)
                } catch (e: Exception) {
                }
            }
            12 -> {
                val activity = target as PremiumScreen4Activity
                try {
                    val imageView = (activity.requireBinding() as ActivityPremium4Binding).backBtn
                    CastUtils.hideView(imageView)
                } catch (e: Exception) {
                }
            }
            13 -> {
                val activity = target as AlbumVideosActivity
                if (!activity.isDestroyed) {
                }
            }
            14 -> {
                val activity = target as VideosActivity
                if (!activity.isDestroyed) {
                }
            }
            15 -> {
                val activity = target as WhiteBoardMainActivity
                if (!activity.isDestroyed) {
                }
            }
            16 -> {
                val dialog = target as CallbackConfirmDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            17 -> {
                val dialog = target as RatingDialogFragment
                dialog.Z()
            }
            18 -> {
                val controller = target as WidgetController
                // Wraps the controller in a MultiTaskHandler with the same index 18 and queues it
                // on the controller's host, which must be an AdapterHost or the cast throws.
                val multiTaskHandler = MultiTaskHandler(18, controller)
                (controller.host as AdapterHost).enqueue(multiTaskHandler)
            }
            19 -> {
                (target as CarouselLayoutManager).s0()
            }
            21 -> {
                val h = target as SideSheetController
                // pending is cleared before either branch applies targetState, so it reads false
                // whichever way the state is applied.
                h.pending = false
                val sheetBehavior = (h.sheet as SideSheetBehavior<*>)
                val markState = sheetBehavior.i
                // When markState is null or f() returns false, targetState goes to the behavior's
                // w only if the behavior's h equals 2, and otherwise nothing is applied; when f()
                // returns true the controller's own setState is used instead.
                if (markState == null || !markState.f()) {
                    val sideSheetBehavior = (h.sheet as SideSheetBehavior<*>)
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.w(h.targetState)
                    }
                } else {
                    h.setState(h.targetState)
                }
            }
            22 -> {
                (target as SearchViewController).setIconVisible(true)
            }
            23 -> {
                val h = target as SpinnerSearchView
                // The current popup state drives search visibility and is recorded in
                // lastPopupShowing; for example, an open popup gives setSearchVisible(true) and
                // lastPopupShowing = true.
                val isPopupShowing = h.spinner.isPopupShowing
                val z = isPopupShowing
                h.setSearchVisible(isPopupShowing)
                h.lastPopupShowing = z
            }
            24 -> {
                (target as TextInputLayout).i.requestLayout()
            }
            25 -> {
                val stateHolder = target as StateHolder
                (stateHolder.pendingTask as AtomicReference<Any?>).set(null)
                // entries stays null unless the reference is marked, and only a non-null snapshot
                // is saved, so an unmarked holder produces no store write.
                var entries: Map<String, String>? = null
                // The snapshot copy and the reset of the mark happen under one lock on
                // stateHolder, so the cleared mark matches exactly the entries that were copied.
                synchronized(stateHolder) {
                    val statusHolder = stateHolder.entriesReference as AtomicMarkableReference<CacheEntryHolder>
                    if (statusHolder.isMarked) {
                        val reference = statusHolder.reference
                        synchronized(reference) {
                            // The live map is copied into a new HashMap while its holder is locked
                            // and then wrapped read-only, so the save below works on a fixed copy
                            // even if the holder's map changes later.
                            entries = Collections.unmodifiableMap(HashMap(reference.entries))
                        }
                        // The mark is set to false while the current CacheEntryHolder is kept, so
                        // the holder is not replaced; only its mark is cleared.
                        val currentReference = stateHolder.entriesReference as AtomicMarkableReference<CacheEntryHolder>
                        (stateHolder.entriesReference as AtomicMarkableReference<CacheEntryHolder>).set(currentReference.reference, false)
                    }
                }
                // The store write runs after the stateHolder lock is released and uses the
                // request's key, which must be a String, and the holder's expiry.
                if (entries != null) {
                    val cacheRequest = stateHolder.cacheRequest as CacheRequest<Any>
                    (cacheRequest.cacheStore as CacheStore).save(cacheRequest.key as String, entries, stateHolder.expiry)
                }
            }
            26 -> {
                (target as SyncManager).sync(false)
            }
            27 -> {
                val h = target as AmazonBilling
                AmazonBilling.a(h)
            }
            else -> {
                OfferingsManager.a(target as Function0<Unit>)
            }
        }
    }
}
