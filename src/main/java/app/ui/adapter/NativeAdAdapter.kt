/*
 * Binds a list of media or album entries into one of five row layouts chosen by viewMode: 0 to 3,
 * or any other value. Most modes load each thumbnail with Glide at a 150 by 150 decode size; mode
 * 1 does not resize. onCreateViewHolder and onBindViewHolder switch on viewMode in step, pairing a
 * content holder with a banner holder: BindingHolder with ItemHolder (0), FeatureCardViewHolder
 * with FeatureViewHolder (1), OwnedItemHolder with GenericViewHolder (2), OwnedRowHolder with
 * PlainItemHolder (3), and CardHolder with PlainViewHolder for the rest. View type 1 gives the
 * content holder and 0 the banner holder, which fills R.id.bannerView from the shared nativeAd
 * when one is present. The item list is the caller's own ArrayList, so submitList changes it in
 * place for both sides.
 */
package app.ui.adapter

import app.R
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.album.AlbumItem
import app.nordelio.CastUtils
import app.databinding.BrowserMirrorBinding
import app.databinding.DetailItemBinding
import app.databinding.ImageCardBinding
import utils.hide
import utils.show
import app.imageloader.GlideDefaults
import app.media.MediaItem
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

// viewMode selects which item layout and holder pair this adapter uses
class NativeAdAdapter(
    val context: Context,
    items: ArrayList<*>,
    val nativeAd: NativeAd?,
    val viewMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same ArrayList object the caller passed, not a copy. submitList relies on that
     * runtime type to cast it back and mutate it, so edits through either reference are seen by
     * both.
     */
    val items: List<*> = items

    /**
     * Returned for every position by getItemViewType and compared against in onCreateViewHolder.
     * Value 1 selects the mode's content holder, while 0 selects the banner ad holder.
     */
    val itemViewType = 1
    var lastClickTime: Long = 0
    val clickInterval = 500

    var listener: Any? = null

    /** Shows [list] (a List of items) in place of the current items; any other value clears them. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: Any?) {
        // Copies the incoming list before clearing. A call such as submitList(items), passing the
        // adapter's own list, still refills it instead of ending empty. A null or non-List
        // argument leaves newItems null, so the list ends empty.
        val newItems = (list as? List<*>)?.toList()
        // The cast holds because the constructor only accepts an ArrayList and items is that same
        // object.
        val current = items as ArrayList<Any?>
        current.clear()
        newItems?.let { current.addAll(it) }
        // Redraws every row, since no per-item diff is computed between the old and new contents.
        notifyDataSetChanged()
    }

    /**
     * In every mode the count is items.size, so each entry gets exactly one row and no extra rows
     * are added around them.
     */
    override fun getItemCount(): Int {
        return when (viewMode) {
            0 -> items.size
            else -> {
                // Connectivity probe; its result is not used
                if (!(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
                items.size
            }
        }
    }

    /**
     * Every branch returns itemViewType (1), so neither position nor viewMode changes the result.
     * The branches differ only in where the connectivity probe runs, and it is skipped when
     * PurchaseManager reports a subscription or lifetime purchase.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = itemViewType
        when (viewMode) {
            0 -> {
                if (!(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
                return viewType
            }
            1 -> {
                if (!(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
                return viewType
            }
            2 -> {
                if (!(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
                return viewType
            }
            3 -> {
                if (!(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
                return viewType
            }
            else -> {
                if (!(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)) {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = manager.activeNetwork
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ) {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
                return viewType
            }
        }
    }

    /**
     * Branches on viewMode the same way as onCreateViewHolder, then on the concrete holder class.
     * A holder of a class from another mode matches neither check and is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Disk cache setting shared by modes 0, 2, 3 and the album mode; mode 1 passes
        // GlideDefaults.folderOptions instead.
        val options = GlideDefaults.options

        when (viewMode) {
            0 -> {
                if (holder is BindingHolder) {
                    // The cast runs before the try, so a non-MediaItem entry throws
                    // ClassCastException out of the bind. A null entry is allowed and handled
                    // below.
                    val item = items[position] as MediaItem?
                    try {
                        // A null item or uri returns from onBindViewHolder entirely. The recycled
                        // icon then keeps showing whatever image it last held.
                        val uri = item?.uri ?: return
                        // Only the placeholder depends on this flag: ic_music when true,
                        // ic_connect when false.
                        val castPending = CastUtils.getCastDialogWasPend
                        val binding = holder.binding

                        if (castPending) {
                            // centerCrop with override(150, 150) decodes the image at 150 by 150
                            // pixels and crops it to fill that box.
                            Glide.with(holder.adapter.context)
                                .load(uri)
                                .diskCacheStrategy(options)
                                .centerCrop()
                                .override(150, 150)
                                .placeholder(R.drawable.ic_music)
                                .into(binding.icon)
                        } else {
                            Glide.with(holder.adapter.context)
                                .load(uri)
                                .diskCacheStrategy(options)
                                .centerCrop()
                                .override(150, 150)
                                .placeholder(R.drawable.ic_connect)
                                .into(binding.icon)
                        }
                    } catch (e: Exception) {
                        // Any exception from the Glide chain is printed and the row is left as it
                        // was.
                        e.printStackTrace()
                    }
                } else if (holder is ItemHolder) {
                    // Looked up before the nativeAd check. When nativeAd is null, the banner row
                    // keeps its inflated layout unchanged.
                    val adView = holder.itemView.findViewById<NativeAdView>(R.id.bannerView)
                    if (nativeAd != null) {
                        // The cast result is discarded. It only throws ClassCastException if the
                        // banner layout's root is not a ConstraintLayout.
                        holder.itemView as ConstraintLayout
                        // Fills the ad view first, then shows bannerView and hides R.id.layout, so
                        // the row presents the ad in place of its default content.
                        NativeAdLoader.populateNativeAdView(nativeAd, adView)
                        holder.itemView.findViewById<View>(R.id.bannerView).show()
                        holder.itemView.findViewById<View>(R.id.layout).hide()
                    }
                }
            }
            1 -> {
                if (holder is FeatureCardViewHolder) {
                    // Title and subtitle are set only when both the item and its uri are non-null.
                    // Otherwise the recycled row keeps its old text.
                    val item = items[position] as MediaItem?
                    if (item != null) {
                        val binding = holder.binding
                        val uri = item.uri
                        if (uri != null) {
                            try {
                                binding.title.text = item.title
                                // The same drawable serves as placeholder while loading and as
                                // error image if the load fails. No resize is requested in this
                                // mode.
                                Glide.with(holder.adapter.context)
                                    .load(uri)
                                    .diskCacheStrategy(GlideDefaults.folderOptions)
                                    .placeholder(R.drawable.ic_folder_default)
                                    .error(R.drawable.ic_folder_default)
                                    .into(binding.image)
                                binding.subtitle.text = item.subtitle
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (holder is FeatureViewHolder) {
                    // Same banner fill as mode 0, applied to this mode's ad holder.
                    val adView = holder.itemView.findViewById<NativeAdView>(R.id.bannerView)
                    if (nativeAd != null) {
                        holder.itemView as ConstraintLayout
                        NativeAdLoader.populateNativeAdView(nativeAd, adView)
                        holder.itemView.findViewById<View>(R.id.bannerView).show()
                        holder.itemView.findViewById<View>(R.id.layout).hide()
                    }
                }
            }
            2 -> {
                if (holder is OwnedItemHolder) {
                    // Mode 2 uses one fixed placeholder, ic_folder, and never reads the cast flag.
                    val item = items[position] as MediaItem?
                    if (item != null) {
                        val binding = holder.binding
                        val uri = item.uri
                        if (uri != null) {
                            try {
                                Glide.with(holder.owner.context)
                                    .load(uri)
                                    .placeholder(R.drawable.ic_folder)
                                    .diskCacheStrategy(options)
                                    .centerCrop()
                                    .override(150, 150)
                                    .into(binding.icon)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (holder is GenericViewHolder) {
                    // Same banner fill as mode 0, applied to this mode's ad holder.
                    val adView = holder.itemView.findViewById<NativeAdView>(R.id.bannerView)
                    if (nativeAd != null) {
                        holder.itemView as ConstraintLayout
                        NativeAdLoader.populateNativeAdView(nativeAd, adView)
                        holder.itemView.findViewById<View>(R.id.bannerView).show()
                        holder.itemView.findViewById<View>(R.id.layout).hide()
                    }
                }
            }
            3 -> {
                if (holder is OwnedRowHolder) {
                    // Same precondition as mode 0: entries must be MediaItem or null, or the cast
                    // throws before the try.
                    val item = items[position] as MediaItem?
                    if (item != null) {
                        try {
                            // This return sits inside the non-null item check but still ends the
                            // whole bind when uri is null.
                            val uri = item.uri ?: return
                            // Picks the placeholder: ic_music when true, ic_file_music when false.
                            val castPending = CastUtils.getCastDialogWasPend
                            val binding = holder.binding

                            if (castPending) {
                                Glide.with(holder.owner.context)
                                    .load(uri)
                                    .diskCacheStrategy(options)
                                    .centerCrop()
                                    .override(150, 150)
                                    .placeholder(R.drawable.ic_music)
                                    .into(binding.icon)
                            } else {
                                Glide.with(holder.owner.context)
                                    .load(uri)
                                    .diskCacheStrategy(options)
                                    .centerCrop()
                                    .override(150, 150)
                                    .placeholder(R.drawable.ic_file_music)
                                    .into(binding.icon)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (holder is PlainItemHolder) {
                    // Same banner fill as the other modes, applied to PlainItemHolder.
                    val adView = holder.itemView.findViewById<NativeAdView>(R.id.bannerView)
                    if (nativeAd != null) {
                        holder.itemView as ConstraintLayout
                        NativeAdLoader.populateNativeAdView(nativeAd, adView)
                        holder.itemView.findViewById<View>(R.id.bannerView).show()
                        holder.itemView.findViewById<View>(R.id.layout).hide()
                    }
                }
            }
            else -> {
                if (holder is CardHolder) {
                    // In the remaining modes the list must hold AlbumItem entries. There is no try
                    // here, so cast or Glide errors propagate to RecyclerView.
                    val item = items[position] as AlbumItem?
                    if (item != null) {
                        val binding = holder.binding
                        binding.title.text = item.title
                        // Wraps the count in parentheses; a count of 12 shows as (12).
                        binding.subtitle.text = "(" + item.count + ")"
                        val castPending = CastUtils.getCastDialogWasPend

                        if (castPending) {
                            // Loads item.url rather than a uri. ic_music_box is both the
                            // placeholder and the fallback when the url fails to load.
                            Glide.with(holder.adapter.context)
                                .load(item.url)
                                .diskCacheStrategy(options)
                                .centerCrop()
                                .override(150, 150)
                                .placeholder(R.drawable.ic_music_box)
                                .error(R.drawable.ic_music_box)
                                .into(binding.image)
                        } else {
                            Glide.with(holder.adapter.context)
                                .load(item.url)
                                .diskCacheStrategy(options)
                                .centerCrop()
                                .override(150, 150)
                                .placeholder(R.drawable.ic_music_box)
                                .error(R.drawable.ic_music_box)
                                .into(binding.image)
                        }
                    }
                } else if (holder is PlainViewHolder) {
                    // Same banner fill as the other modes, applied to PlainViewHolder.
                    val adView = holder.itemView.findViewById<NativeAdView>(R.id.bannerView)
                    if (nativeAd != null) {
                        holder.itemView as ConstraintLayout
                        NativeAdLoader.populateNativeAdView(nativeAd, adView)
                        holder.itemView.findViewById<View>(R.id.bannerView).show()
                        holder.itemView.findViewById<View>(R.id.layout).hide()
                    }
                }
            }
        }
    }

    /**
     * Creates the holder for viewType. itemViewType (1) gives the mode's content holder, 0
     * inflates R.layout.banner_ad_layout into the mode's ad holder, and anything else throws
     * IllegalArgumentException. Every holder receives this adapter. The bind code reads it back
     * through holder.adapter or holder.owner to get the context for Glide.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = itemViewType

        when (viewMode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == itemType) {
                    // Modes 0, 2 and 3 share ImageCardBinding. They differ only in the holder
                    // class and in how onBindViewHolder picks the icon placeholder.
                    val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                    return BindingHolder(this, binding)
                } else if (viewType == 0) {
                    // attachToParent is false because RecyclerView attaches the returned holder's
                    // view itself.
                    val itemView = inflater.inflate(R.layout.banner_ad_layout, parent, false)
                    return ItemHolder(this, itemView)
                } else {
                    // Reached for any view type other than 0 or 1.
                    throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == itemType) {
                    // Detail rows inflate with attachToParent false and supply the title, image
                    // and subtitle views that mode 1's bind fills.
                    val binding = DetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return FeatureCardViewHolder(this, binding)
                } else if (viewType == 0) {
                    val itemView = inflater.inflate(R.layout.banner_ad_layout, parent, false)
                    return FeatureViewHolder(this, itemView)
                } else {
                    throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == itemType) {
                    val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                    return OwnedItemHolder(this, binding)
                } else if (viewType == 0) {
                    val itemView = inflater.inflate(R.layout.banner_ad_layout, parent, false)
                    return GenericViewHolder(this, itemView)
                } else {
                    throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == itemType) {
                    val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                    return OwnedRowHolder(this, binding)
                } else if (viewType == 0) {
                    val itemView = inflater.inflate(R.layout.banner_ad_layout, parent, false)
                    return PlainItemHolder(this, itemView)
                } else {
                    throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType == itemType) {
                    // Album mode uses BrowserMirrorBinding, whose title, subtitle and image views
                    // the album branch of onBindViewHolder fills.
                    val binding = BrowserMirrorBinding.inflate(inflater, parent, false)
                    return CardHolder(this, binding)
                } else if (viewType == 0) {
                    val itemView = inflater.inflate(R.layout.banner_ad_layout, parent, false)
                    return PlainViewHolder(this, itemView)
                } else {
                    // Reached for any view type other than 0 or 1, as in every other mode.
                    throw IllegalArgumentException("Unknown view type: $viewType")
                }
            }
        }
    }
}
