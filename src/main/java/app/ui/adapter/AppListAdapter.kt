/*
 * Lists app cards in a RecyclerView and pads the row count by one seventh for users with neither a
 * subscription nor a lifetime purchase who are on a matching active network. getItemCount and
 * onBindViewHolder repeat the same purchase and transport test, so a padded position is mapped
 * back to a list index before binding. Card holders are built by hand from item_app, and each
 * card's button gets an AppItemClickListener that reads this adapter's debounce fields. Native-ad
 * holders are filled from the single NativeAd passed in.
 */
package app.ui.adapter

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.databinding.BrowserMirrorBinding
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.makeramen.roundedimageview.RoundedImageView
import model.AppGameModel
import utils.ViewUtils

class AppListAdapter(
    context: FragmentActivity,
    items: ArrayList<AppGameModel>?,
    val showUpgradeButton: Boolean,
    val nativeAd: NativeAd?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Supplies system services, strings and the package manager, and AppItemClickListener starts
     * activities from it.
     */
    val activity: android.app.Activity = context
    val items: List<AppGameModel>? = items
    /**
     * Returned for every position; in onCreateViewHolder it selects the app card layout, not the
     * ad frame.
     */
    val adViewType = 1
    /**
     * Time of the last accepted tap, written by AppItemClickListener; 0 lets the first tap
     * through.
     */
    var lastClickTime: Long = 0L
    /**
     * Debounce window in milliseconds, compared against lastClickTime.
     */
    val clickIntervalMs = 500

    override fun getItemViewType(position: Int): Int {
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            val manager = activity.getSystemService("connectivity") as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (capabilities != null && !capabilities.hasTransport(1) && !capabilities.hasTransport(0)) {
                capabilities.hasTransport(3)
            }
        }
        return adViewType
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so there are no rows.
        val base = items?.size ?: 0
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            val manager = activity.getSystemService("connectivity") as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            // Padding applies only when the active network has transport 1, 0 or 3; with no active
            // network the capabilities are null and the plain size is returned.
            if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(3))) {
                // Adds one row per full seven items: 14 items give 14 + 2 = 16 rows, while 6 items
                // give 6.
                return base + base / 7
            }
        }
        return base
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            adViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app, parent, false)
                // id of the first required child view that is missing
                var missingId = R.id.imageView_2
                // Lookups run in layout order and stop at the first absent child; a holder is
                // returned only when all four exist.
                val imageView = ViewBindings.findChildViewById(view, R.id.imageView_2) as RoundedImageView?
                if (imageView != null) {
                    missingId = R.id.titleText_3
                    val titleText = ViewBindings.findChildViewById(view, R.id.titleText_3) as TextView?
                    if (titleText != null) {
                        missingId = R.id.guideline_24
                        val guideline = ViewBindings.findChildViewById(view, R.id.guideline_24) as Guideline?
                        if (guideline != null) {
                            missingId = R.id.actionButton
                            val actionButton = ViewBindings.findChildViewById(view, R.id.actionButton) as MaterialButton?
                            if (actionButton != null) {
                                val binding = BrowserMirrorBinding(
                                    view as MaterialCardView,
                                    imageView,
                                    titleText,
                                    guideline,
                                    actionButton
                                )
                                return AppCardViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when a child is missing; getResourceName turns the recorded id into
                // a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            0 -> {
                // View type 0 gets the ad frame layout, whose native_ad_view is filled in
                // onBindViewHolder.
                val view = inflater.inflate(R.layout.item_native_ad_frame, parent, false)
                AdViewHolder(this, view)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AppCardViewHolder -> {
                // This must match the condition in getItemCount, because the index is shifted back
                // only when the count was padded. For example, position 15 subtracts 15 / 7 = 2
                // and reads item 13.
                val updatedPosition = if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    val manager = activity.getSystemService("connectivity") as ConnectivityManager
                    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(3))) {
                        position - position / 7
                    } else {
                        position
                    }
                } else {
                    position
                }

                // With a null list the item is null, so the icon and title are set to null.
                val item = items?.get(updatedPosition)
                with(holder.binding) {
                    (imageView as RoundedImageView).setImageDrawable(item?.icon)
                    (titleText as TextView).text = item?.packageName?.let { packageName ->
                        try {
                            val pm = activity.packageManager
                            // The label comes from the package manager; a package that is not
                            // installed throws NameNotFoundException and leaves the title null.
                            val appInfo = pm.getApplicationInfo(packageName, 0)
                            pm.getApplicationLabel(appInfo) as String
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                    // showUpgradeButton only changes the button text; what a click does is decided
                    // by purchase state in AppItemClickListener.
                    val actionText = if (showUpgradeButton) {
                        activity.getString(R.string.app_action_upgrade)
                    } else {
                        activity.getString(R.string.app_action_open)
                    }
                    (actionButton as MaterialButton).text = actionText

                    (actionButton as MaterialButton).setOnClickListener(AppItemClickListener(this@AppListAdapter, position, updatedPosition))

                }

            }

            is AdViewHolder -> {
                // The frame must contain native_ad_view, or the non-null cast fails.
                val nativeAdView = holder.itemView.findViewById<View>(R.id.native_ad_view) as NativeAdView
                // Without a NativeAd the frame is left as inflated; with one, the ad view is
                // populated and shown and nativeAd_cardView is hidden.
                holder.adapter.nativeAd?.let {
                    // the ad item layout is expected to have a ConstraintLayout root
                    holder.itemView as ConstraintLayout
                    NativeAdLoader.populateNativeAdView(
                        it,
                        nativeAdView
                    )
                    ViewUtils.show(holder.itemView.findViewById<View>(R.id.native_ad_view))
                    ViewUtils.hide(holder.itemView.findViewById<View>(R.id.nativeAd_cardView))
                }
            }
        }
    }
}
