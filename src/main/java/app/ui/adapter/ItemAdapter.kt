/*
 * Shows ArtistItem cards with a name, a count and a Glide-loaded image, and has a native-ad holder
 * type filled from the single NativeAd given. Every position is reported as the card type and the
 * row count is the list size, so positions map straight to list indexes. ItemViewHolder reports
 * taps through onItemClick, which callers set after construction.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.databinding.BrowserMirrorBinding
import com.bumptech.glide.Glide
import com.example.screenmirroring.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import imaging.GlideDefaults
import model.ArtistItem
import utils.ViewUtils

class ItemAdapter(
    val context: Context,
    items: ArrayList<ArtistItem?>,
    val nativeAd: NativeAd?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: List<ArtistItem?> = items
    /**
     * Returned for every position and used in onCreateViewHolder to pick the card layout.
     */
    val itemViewType = 1
    /**
     * Set by the caller; ItemViewHolder calls it with the tapped item's id, or null for a null
     * entry, and taps do nothing while it is unset.
     */
    var onItemClick: ((Any?) -> Any?)? = null


    override fun getItemViewType(position: Int): Int {
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (capabilities != null && !capabilities.hasTransport(1) && !capabilities.hasTransport(0)) {
                capabilities.hasTransport(3)
            }
        }
        return itemViewType
    }

    override fun getItemCount(): Int {
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (capabilities != null && !capabilities.hasTransport(1) && !capabilities.hasTransport(0)) {
                capabilities.hasTransport(3)
            }
        }
        // The count is the list size whatever the purchase or network state, null entries
        // included.
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            itemViewType -> {
                val binding = BrowserMirrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ItemViewHolder(this, binding)
            }

            0 -> {
                // View type 0 builds the native-ad frame handled by NativeAdViewHolder.
                val view = inflater.inflate(R.layout.item_native_ad_frame, parent, false)
                NativeAdViewHolder(this, view)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position]
                // A null entry skips binding entirely, so the row keeps whatever its views already
                // held.
                item?.let {
                    // The binding's fields take other roles here: imageView shows the name,
                    // titleText the count (12 becomes "(12)") and subtitleText the image.
                    with(holder.binding) {
                        (imageView as TextView).text = it.name
                        (titleText as TextView).text = "(" + it.count + ")"

                        val requestOptions = GlideDefaults.options

                        val request = when {
                            // While CastUtils.isCastDialogPending is true the image also skips the
                            // memory cache; otherwise the two requests are identical, both 150 by
                            // 150 and center-cropped.
                            CastUtils.isCastDialogPending -> {
                                Glide.with(holder.adapter.context)
                                    .load(it.imageUrl)
                                    .diskCacheStrategy(requestOptions)
                                    .centerCrop()
                                    .override(150, 150)
                                    .skipMemoryCache(true)
                            }

                            else -> {
                                Glide.with(holder.adapter.context)
                                    .load(it.imageUrl)
                                    .diskCacheStrategy(requestOptions)
                                    .centerCrop()
                                    .override(150, 150)
                            }
                        }

                        // The same placeholder drawable covers both loading and a failed load.
                        request.placeholder(R.drawable.ic_app_placeholder)
                            .error(R.drawable.ic_app_placeholder)
                            .into(subtitleText as AppCompatImageView)
                    }
                }
            }

            is NativeAdViewHolder -> {
                // The frame must contain native_ad_view for the non-null cast to succeed.
                val nativeAdView = holder.itemView.findViewById<View>(R.id.native_ad_view) as NativeAdView
                // Without a NativeAd the frame stays as inflated; with one, it is populated,
                // native_ad_view is shown and nativeAd_cardView is hidden.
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
