/*
 * Routes clicks from list rows, fragments and the casting player to one action chosen by the
 * integer kind fixed at construction, casting target and holder to the types that kind expects, so
 * a mismatched pair throws ClassCastException on the first click. Most adapter-backed kinds read
 * the holder's adapter position, stop on RecyclerView.NO_POSITION (-1), look the item up in the
 * adapter's list and hand it to a callback stored on the adapter. Kinds 0, 1, 3, 5, 6 and 10 share
 * a debounce through lastClickTime on the adapter, so a click inside the interval after the last
 * accepted one, from any holder of that adapter, is dropped. The other kinds toggle an expandable
 * list, connect to a device, call an adapter's static handler or drive casting playback.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import app.cast.CastCallbacks
import app.casting.list.ThumbnailAdapter
import app.casting.media.ThumbnailViewHolder
import app.config.ConnectionFlags
import bindings.DetailDropdownBinding
import app.databinding.BrandSelectBinding
import app.selvirel.detail.BrandSelectFragment
import app.casting.callbacks.CastingActivityHandler
import app.selvirel.detail.DeviceAddressFragment
import app.player.PlayerCallback
import utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.example.screenmirroring.R
import com.example.screenmirroring.dto.AlbumModel
import com.example.screenmirroring.dto.ArtistModel
import com.example.screenmirroring.dto.FaqItem
import com.example.screenmirroring.dto.LanguageItem
import com.example.screenmirroring.iptv.adapters.CategoryAdapter
import com.example.screenmirroring.iptv.adapters.CountryAdapter
import com.example.screenmirroring.iptv.adapters.PlaylistsAdapter
import com.example.screenmirroring.iptv.apimpdels.Country
import com.example.screenmirroring.iptv.apimpdels.PlaylistModel
import com.example.screenmirroring.models.MediaModel
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import kotlin.jvm.internal.Ref

/** Click listener shared by several views; [kind] selects the action, [target] and [holder] carry what it works on. */
class DispatchClickListener(
    val target: Any,
    val kind: Int,
    val holder: Any,
) : View.OnClickListener {

    /**
     * The clicked view is passed on only by kinds 14 to 16; every other kind ignores it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as NativeAdAdapter
                val cardHolder = holder as CardHolder
                val currentTimeMillis = System.currentTimeMillis()
                // With clickInterval 500 and lastClickTime 10000, a click at 10300 gives 300 < 500
                // and does nothing, not even refresh lastClickTime; a click at 10600 goes through.
                if (currentTimeMillis - adapter.lastClickTime >= adapter.clickInterval) {
                    val bindingAdapterPosition = cardHolder.bindingAdapterPosition
                    // When either ConnectionFlags bypass is set, the network lookup is skipped
                    // entirely.
                    if (!ConnectionFlags.primaryBypass && !ConnectionFlags.secondaryBypass) {
                        // The result of this transport check is not used.
                        val manager = adapter.context.getSystemService("connectivity") as ConnectivityManager
                        // getNetworkCapabilities may return null when there is no active network;
                        // transports 1, 0 and 3 are wifi, cellular and ethernet.
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities != null && !networkCapabilities.hasTransport(1)
                            && !networkCapabilities.hasTransport(0)
                        ) {
                            networkCapabilities.hasTransport(3)
                        }
                    }
                    if (bindingAdapterPosition != -1) {
                        val items = adapter.items
                        // A null slot is skipped; a non-null one must be an AlbumModel or the cast
                        // throws.
                        if (items[bindingAdapterPosition] != null) {
                            (adapter.listener as ((Any?) -> Unit)?)
                                ?.invoke((items[bindingAdapterPosition] as AlbumModel).id)
                        }
                    }
                    // Stamped even when the position is -1, so a click on a row that is being
                    // removed still starts a new interval.
                    adapter.lastClickTime = currentTimeMillis
                }
            }

            1 -> {
                val adapter = target as NativeAdAdapter
                val bindingHolder = holder as BindingHolder
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - adapter.lastClickTime >= adapter.clickInterval) {
                    val bindingAdapterPosition = bindingHolder.bindingAdapterPosition
                    // One slot per 16 positions is skipped unless no network transport is available.
                    var index = bindingAdapterPosition - bindingAdapterPosition / 16
                    if (!ConnectionFlags.primaryBypass && !ConnectionFlags.secondaryBypass) {
                        val manager = adapter.context.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        // The reset applies when there is no capabilities object or none of wifi
                        // (1), cellular (0) or ethernet (3) is present, because && binds tighter
                        // than ||.
                        if (networkCapabilities == null || !networkCapabilities.hasTransport(1)
                            && !networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(3)
                        ) {
                            index = bindingAdapterPosition
                        }
                    } else {
                        // With a bypass flag set the raw position is used as well, so the 16-slot
                        // shift applies only when a listed transport is present.
                        index = bindingAdapterPosition
                    }
                    // For position -1 the index is -1 - 0 = -1, but it is never read because this
                    // check fails.
                    if (bindingAdapterPosition != -1) {
                        // With a transport present, position 20 gives 20 - 20/16 = 19, position 5
                        // stays 5, and positions 15 and 16 both give 15.
                        val media = adapter.items[index] as MediaModel
                        (adapter.listener as ((Int, MediaModel) -> Unit)?)?.invoke(index, media)
                    }
                    adapter.lastClickTime = currentTimeMillis
                }
            }

            2 -> {
                // The roles are swapped compared with the other kinds: target is the row holder
                // and holder is the adapter. There is no debounce here.
                val itemHolder = target as ItemViewHolder
                val adapter = holder as ItemAdapter
                val bindingAdapterPosition = itemHolder.bindingAdapterPosition
                if (!ConnectionFlags.primaryBypass && !ConnectionFlags.secondaryBypass) {
                    val manager = adapter.context.getSystemService("connectivity") as ConnectivityManager
                    val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                    if (networkCapabilities != null && !networkCapabilities.hasTransport(1)
                        && !networkCapabilities.hasTransport(0)
                    ) {
                        networkCapabilities.hasTransport(3)
                    }
                }
                // The item must be an ArtistModel; its id goes to onItemClick, and nothing happens
                // when that callback is null.
                if (bindingAdapterPosition != -1 && adapter.items[bindingAdapterPosition] != null) {
                    adapter.onItemClick?.invoke((adapter.items[bindingAdapterPosition] as ArtistModel).id)
                }
            }

            3 -> {
                val adapter = target as NativeAdAdapter
                val featureHolder = holder as FeatureCardViewHolder
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - adapter.lastClickTime >= adapter.clickInterval) {
                    val bindingAdapterPosition = featureHolder.bindingAdapterPosition
                    if (!ConnectionFlags.primaryBypass && !ConnectionFlags.secondaryBypass) {
                        val manager = adapter.context.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities != null && !networkCapabilities.hasTransport(1)
                            && !networkCapabilities.hasTransport(0)
                        ) {
                            networkCapabilities.hasTransport(3)
                        }
                    }
                    if (bindingAdapterPosition != -1) {
                        val items = adapter.items
                        if (items[bindingAdapterPosition] != null) {
                            val listener = adapter.listener as ((Any?, Int) -> Unit)?
                            if (listener != null) {
                                val media = items[bindingAdapterPosition] as MediaModel
                                // Reports absoluteAdapterPosition rather than the binding position
                                // used for the lookup; the two differ when this adapter sits
                                // inside a ConcatAdapter.
                                listener.invoke(media.path, featureHolder.absoluteAdapterPosition)
                            }
                        }
                    }
                    adapter.lastClickTime = currentTimeMillis
                }
            }

            4 -> {
                val adapter = target as SimpleListAdapter
                val rowHolder = holder as RowItemHolder
                if (rowHolder.bindingAdapterPosition == -1) return
                // The FaqItem goes to the adapter's extra callback together with its position;
                // there is no debounce.
                val item = adapter.items[rowHolder.bindingAdapterPosition] as FaqItem
                (adapter.extra as ((FaqItem, Int) -> Unit)?)?.invoke(item, rowHolder.bindingAdapterPosition)
            }

            5 -> {
                val adapter = target as CardAdapter
                val titledHolder = holder as TitledItemViewHolder
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - adapter.lastClickTime >= adapter.debounceTime) {
                    // Uses the adapter's own debounceTime field and passes only the position, not
                    // the item.
                    adapter.onItemClick?.invoke(titledHolder.bindingAdapterPosition)
                    adapter.lastClickTime = currentTimeMillis
                }
            }

            6 -> {
                val adapter = target as NativeAdAdapter
                val ownedHolder = holder as OwnedItemHolder
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - adapter.lastClickTime >= adapter.clickInterval) {
                    val bindingAdapterPosition = ownedHolder.bindingAdapterPosition
                    if (!ConnectionFlags.primaryBypass && !ConnectionFlags.secondaryBypass) {
                        val manager = adapter.context.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities != null && !networkCapabilities.hasTransport(1)
                            && !networkCapabilities.hasTransport(0)
                        ) {
                            networkCapabilities.hasTransport(3)
                        }
                    }
                    // There is no null check on the slot, so a null item reaches the MediaModel
                    // cast and throws.
                    if (bindingAdapterPosition != -1) {
                        (adapter.listener as ((Int, MediaModel) -> Unit)?)
                            ?.invoke(bindingAdapterPosition, adapter.items[bindingAdapterPosition] as MediaModel)
                    }
                    adapter.lastClickTime = currentTimeMillis
                }
            }

            7 -> {
                val adapter = target as ImageItemAdapter
                val imageHolder = holder as ImageItemHolder
                // There is no debounce or position check; absoluteAdapterPosition goes straight to
                // onItemClick, -1 included.
                adapter.onItemClick?.invoke(imageHolder.absoluteAdapterPosition)
            }

            8 -> {
                val adapter = target as LanguageAdapter
                val cardItemHolder = holder as CardItemHolder
                if (cardItemHolder.bindingAdapterPosition == -1) return
                // When onItemClick is set, a null item makes !! throw NullPointerException; when
                // it is null, ?.invoke skips evaluating the argument altogether.
                val item = adapter.getItem(cardItemHolder.bindingAdapterPosition) as LanguageItem?
                adapter.onItemClick?.invoke(item!!)
            }

            9 -> {
                val adapter = target as SimpleListAdapter
                val rowHolder = holder as ListRowHolder
                // The raw item, whatever its type, is passed to extra.
                if (rowHolder.bindingAdapterPosition == -1) return
                (adapter.extra as ((Any?) -> Unit)?)?.invoke(adapter.items[rowHolder.bindingAdapterPosition])
            }

            10 -> {
                val adapter = target as NativeAdAdapter
                val rowHolder = holder as OwnedRowHolder
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - adapter.lastClickTime >= adapter.clickInterval) {
                    val bindingAdapterPosition = rowHolder.bindingAdapterPosition
                    if (!ConnectionFlags.primaryBypass && !ConnectionFlags.secondaryBypass) {
                        val manager = adapter.context.getSystemService("connectivity") as ConnectivityManager
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        if (networkCapabilities != null && !networkCapabilities.hasTransport(1)
                            && !networkCapabilities.hasTransport(0)
                        ) {
                            networkCapabilities.hasTransport(3)
                        }
                    }
                    if (bindingAdapterPosition != -1) {
                        val items = adapter.items
                        // Same flow as kind 0, except that the position and the MediaModel are
                        // reported instead of an id.
                        if (items[bindingAdapterPosition] != null) {
                            val media = items[bindingAdapterPosition] as MediaModel
                            (adapter.listener as ((Int, MediaModel) -> Unit)?)?.invoke(bindingAdapterPosition, media)
                        }
                    }
                    adapter.lastClickTime = currentTimeMillis
                }
            }

            // Here holder is a String handed to connectToDevice.
            11 -> (target as DeviceAddressFragment).connectToDevice(holder as String)

            12 -> {
                val fragment = target as BrandSelectFragment
                val binding = holder as BrandSelectBinding
                val arrow: AppCompatImageView
                val drawable: Drawable?
                fragment.isListExpanded = !fragment.isListExpanded
                // The flag is flipped first, so this branch sees the new state: expanded shows
                // tvRvCard with expandedArrow, and collapsed hides it with collapsedArrow.
                if (fragment.isListExpanded) {
                    ViewUtils.show(binding.tvRvCard)
                    arrow = binding.listArrowIv
                    // rotateArrow runs on both paths; only the visibility and the final drawable
                    // differ.
                    BrandSelectFragment.rotateArrow(arrow)
                    drawable = fragment.expandedArrow
                } else {
                    ViewUtils.hide(binding.tvRvCard)
                    arrow = binding.listArrowIv
                    BrandSelectFragment.rotateArrow(arrow)
                    drawable = fragment.collapsedArrow
                }
                // Both branches assign arrow and drawable, so they are always set here.
                arrow.setImageDrawable(drawable)
            }

            // Same as kind 11, but the connect call goes to CastingActivityHandler.
            13 -> (target as CastingActivityHandler).connectToDevice(holder as String)
            // Kinds 14 to 16 delegate to static handlers on the adapters and pass along the
            // clicked view.
            14 -> CategoryAdapter.CategoryViewHolder.handleItemClick(
                target as CategoryAdapter,
                holder as CategoryAdapter.CategoryViewHolder,
                view
            )
            15 -> CountryAdapter.handleCountryClick(target as CountryAdapter, holder as Country, view)
            16 -> PlaylistsAdapter.FileViewHolder.handleFileClick(target as PlaylistsAdapter, holder as PlaylistModel, view)

            17 -> {
                val adapter = target as ThumbnailAdapter
                val thumbnailHolder = holder as ThumbnailViewHolder
                // selectedPosition is written before the -1 check below, so it is updated even
                // when the click returns early.
                adapter.selectedPosition = thumbnailHolder.bindingAdapterPosition
                val callback = adapter.host
                val absoluteAdapterPosition = thumbnailHolder.absoluteAdapterPosition
                if (absoluteAdapterPosition == -1) return
                val photo = (adapter.items as ArrayList<*>)[thumbnailHolder.absoluteAdapterPosition] as MediaModel
                val activity = callback as CastingMediaPlayerActivity
                val string: String
                // Bounds are checked against the static mediaList, not adapter.items; mediaList
                // must be non-null or !! throws.
                if (absoluteAdapterPosition < CastingMediaPlayerActivity.mediaList!!.size) {
                    // With no connecting device, control falls through to the no-device toast.
                    if (activity.viewModel.connectingDevice != null) {
                        val controller = activity.viewModel
                        val device = activity.viewModel.connectingDevice
                        // toServerUrl turns the local path into the URL given to beamMedia, which
                        // also receives the raw path.
                        val url = activity.toServerUrl(CastingMediaPlayerActivity.mediaList!![absoluteAdapterPosition].path)
                        controller.beamMedia(device, url, CastingMediaPlayerActivity.mediaList!![absoluteAdapterPosition].path)
                        Glide.with(activity)
                            .load(CastingMediaPlayerActivity.mediaList!![absoluteAdapterPosition].thumbnail)
                            .into(activity.binding!!.previewImage)
                        activity.selectionState?.selectedPosition = absoluteAdapterPosition
                        activity.binding?.recyclerView?.scrollToPosition(absoluteAdapterPosition)
                        activity.selectionState?.notifyItemChanged(absoluteAdapterPosition)
                        // The old activity.position is refreshed before it is overwritten, so both
                        // the new row and the previous row rebind; for example, moving from 2 to 5
                        // notifies 5, then 2, then stores 5.
                        activity.selectionState?.notifyItemChanged(activity.position)
                        activity.position = absoluteAdapterPosition
                        return
                    }
                    string = activity.getString(R.string.no_device_connected)
                } else {
                    string = activity.getString(R.string.media_position_invalid)
                }
                // One toast covers both failure paths: no connected device, or a position past the
                // end of mediaList.
                Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
            }

            18 -> {
                // target is a Ref.ObjectRef whose element is only read here, not toggled; null
                // counts as not playing.
                val isPlaying = target as Ref.ObjectRef<Boolean?>
                val activity = holder as CastingMediaPlayerActivity
                // Every click replaces the global CastCallbacks listener before the play or pause
                // call.
                CastCallbacks.listener = PlayerCallback(activity, 3)
                if (isPlaying.element == true) {
                    activity.viewModel.play()
                    activity.binding?.icon?.setImageDrawable(
                        f_2.F(
                            activity,
                            R.drawable.pause50
                        )
                    )
                } else {
                    activity.viewModel.pause()
                    activity.binding?.icon?.setImageDrawable(
                        f_2.F(
                            activity,
                            R.drawable.play50
                        )
                    )
                }
            }

            else -> {
                // Any kind not matched above lands here; it is the same toggle as kind 12, but on
                // SelviRelDetailActivity with a DetailDropdownBinding.
                val activity = target as SelviRelDetailActivity
                val binding = holder as DetailDropdownBinding
                val arrow: AppCompatImageView
                val drawable: Drawable?
                activity.isListExpanded = !activity.isListExpanded
                if (activity.isListExpanded) {
                    ViewUtils.show(binding.tvRvCard)
                    arrow = binding.listArrowIv
                    SelviRelDetailActivity.rotateArrow(arrow)
                    drawable = activity.expandedArrow
                } else {
                    ViewUtils.hide(binding.tvRvCard)
                    arrow = binding.listArrowIv
                    SelviRelDetailActivity.rotateArrow(arrow)
                    drawable = activity.collapsedArrow
                }
                arrow.setImageDrawable(drawable)
            }
        }
    }
}
