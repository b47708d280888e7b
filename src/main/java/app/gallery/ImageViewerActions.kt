/*
 * Lets one function class serve several callbacks of the image viewer screen, with the mode given
 * at construction choosing the behaviour. The untyped invoke casts its argument to what the mode
 * expects. Modes 0 (cast a tapped image) and 2 (receive an album list) are handled inline. Mode 1
 * and unknown modes go to the Boolean overload, and modes 3 and 4 go to the View overload. Data
 * moves through shared singletons: ImageRepository's lists, the player's static mediaList,
 * AppPreferences and the CastUtils flags.
 */
package app.gallery

import android.content.Intent
import android.view.View
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.databinding.CardScreenBinding
import app.repository.ImageRepository
import navigation.ActivityLauncher
import app.util.LogUtils
import utils.gone
import utils.trackEvent
import utils.trackEventWithParams
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

// mode picks which of the activity's callbacks this instance serves
@Suppress("UNCHECKED_CAST")
class ImageViewerActions(
    val activity: ImageViewerActivity,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * A null or wrongly typed argument makes the cast for the current mode throw, so each instance
     * must only receive the value type its mode expects; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val position = (p1 as Number).toInt()
                // The player reads this static list after it starts, so it is filled before
                // startActivity. ArrayList copies the album list or the all-images list, so the
                // player keeps its own snapshot.
                CastingMediaPlayerActivity.mediaList =
                    if (activity.fromImageAlbum)
                        ArrayList(ImageRepository.albumImages)
                    else
                        ArrayList(ImageRepository.allImages)


                // With a connecting device the player opens directly, told it was not reached from
                // discovery. With no device the discovery screen opens first, getting the same pos
                // and type but no discoveryActivity extra.
                val intent: Intent =
                    if (activity.binding5.connectingDevice != null) {
                        Intent(activity, CastingMediaPlayerActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "photo")
                            putExtra("discoveryActivity", false)
                        }
                    } else {
                        Intent(activity, DevicesDiscoveryActivity::class.java).apply {
                            putExtra("pos", position)
                            putExtra("type", "photo")
                        }
                    }

                activity.startActivity(intent, null)
            }

            1 -> {
                // The cast to Boolean? makes Kotlin pick the Boolean overload; without it the call
                // would resolve back to this method and recurse until the stack overflows.
                invoke(p1 as Boolean?)
            }

            2 -> {
                // The cast is unchecked, so a null list passes here and only fails at the !!
                // below, after the progress view is already hidden.
                val photoList = p1 as List<app.media.MediaItem>?
                (activity.binding as CardScreenBinding).progress.visibility = View.GONE
                ImageRepository.albumImages = photoList!!
                activity.setupViewPager()
            }

            3 -> {
                // Modes 3 and 4 both reach the View overload, whose two branches run the same
                // steps.
                invoke(p1 as View)
            }

            4 -> {
                invoke(p1 as View)
            }

            else -> {
                invoke(p1 as Boolean?)
            }
        }
        return Unit
    }

    operator fun invoke(loaded: Boolean?) {
        when (mode) {
            1 -> {
                (activity.binding as CardScreenBinding).progress.visibility = View.GONE
                // The progress view is hidden whatever the result: true builds the pager, false
                // asks the view model to load images, and null throws.
                if (loaded!!) {
                    activity.setupViewPager()
                } else {
                    activity.viewModel.loadImages()
                }
            }

            else -> {
                // Reached for every mode except 1; false does nothing and null throws.
                if (loaded!!) {
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    (activity.binding as CardScreenBinding).card?.gone()
                    (activity.binding as CardScreenBinding).footer?.gone()

                    val prefs = AppPreferences.prefs()
                    // Refreshes the in-memory flag from the stored "isProShowed" value, falling
                    // back to false when no preferences are available.
                    AppPreferences.isProShown = prefs?.getBoolean("isProShowed", false) ?: false

                    LogUtils.logProState(StringBuilder(), AppPreferences.isProShown, "before", "IS_PRO_SHOWED")
                    if (!AppPreferences.isProShown) {
                        // The flag is set before the dialog is shown, so a later true result skips
                        // the dialog.
                        AppPreferences.setProShown(true)
                        LogUtils.logProState(StringBuilder(), AppPreferences.isProShown, "after", "IS_PRO_SHOWED")
                        // lazyItems is a Lazy, so reading value creates its instance on first use,
                        // and the dialog and its tag come from that same instance.
                        activity.lazyItems.value.showDialog(
                            activity.supportFragmentManager,
                            activity.lazyItems.value.dialogTag
                        )
                    }
                }
            }
        }
    }

    operator fun invoke(screenMirror: View) {
        when (mode) {
            3 -> {
                activity.trackEvent("photos_btn_imagepreviewmirror")
                activity.trackEventWithParams(
                    "photos_btn_imagepreviewmirror",
                    "screenMirrorButton",
                    "ImagesActivity"
                )
                // Users with neither a subscription nor a lifetime purchase see the premium screen
                // when shouldShowPremium is set. Otherwise they reach the detail screen through
                // ActivityLauncher with the interstitial ad. Paying users open the detail screen
                // directly.
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    if (AppPreferences.shouldShowPremium) {
                        val newIntent =
                            Intent(
                                activity,
                                PremiumScreen2Activity::class.java
                            ).putExtra(
                                "wasLaunchedFromMirror",
                                true
                            )
                        // The result returns to the activity under request code 110, with
                        // wasLaunchedFromMirror marking the mirror button as the source.
                        activity.startActivityForResult(newIntent, 110)
                    } else {
                        ActivityLauncher.launch(
                            activity,
                            Intent(activity, SelviRelDetailActivity::class.java),
                            AdsManager.interstitialAd,
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }
            }

            else -> {
                activity.trackEvent("photos_btn_imagepreviewmirror")
                activity.trackEventWithParams(
                    "photos_btn_imagepreviewmirror",
                    "screenMirrorButton",
                    "ImagesActivity"
                )
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    if (AppPreferences.shouldShowPremium) {
                        val newIntent =
                            Intent(
                                activity,
                                PremiumScreen2Activity::class.java
                            ).putExtra(
                                "wasLaunchedFromMirror",
                                true
                            )
                        activity.startActivityForResult(newIntent, 110)
                    } else {
                        ActivityLauncher.launch(
                            activity,
                            Intent(activity, SelviRelDetailActivity::class.java),
                            AdsManager.interstitialAd,
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))

                }
            }
        }
    }

}
