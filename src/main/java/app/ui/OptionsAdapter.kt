/*
 * Backs two kinds of list with one adapter: kind 0 is a text option list for a PlayerControlView,
 * and kind 1 is a thumbnail list for CastingMediaPlayerActivity. The private constructor stores
 * four untyped slots whose meaning depends on `kind`, and each public constructor fills them. For
 * kind 0, `context` holds the labels, `items` the float values and `host` the view; for kind 1,
 * `context` and `host` are the activity and `items` is the list. selectedPosition marks the
 * highlighted row. Clicks go to PositionClickListener for kind 0 and to DispatchClickListener code
 * 17 for kind 1.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.casting.media.ThumbnailLoadTask
import app.casting.media.ThumbnailViewHolder
import app.databinding.BrowserMirrorBinding
import app.ui.adapter.DispatchClickListener
import com.example.screenmirroring.R
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import java.util.ArrayList

class OptionsAdapter private constructor(private val kind: Int, private val context: Any, val items: Any, val host: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted until a caller changes it; this class only
     * reads it.
     */
    var selectedPosition = 0

    /**
     * Labels and float values are matched by index: the label at position p pairs with
     * floatArray[p] when that row is clicked.
     */
    constructor(playerControlView: PlayerControlView, array: Array<String>, floatArray: FloatArray) : this(
        0,
        array,
        floatArray,
        playerControlView
    )

    constructor(context: CastingMediaPlayerActivity, photosList: ArrayList<*>, photoClick: CastingMediaPlayerActivity) : this(
        1,
        context,
        photosList,
        photoClick
    )

    /**
     * Kind 0 counts the labels in `context`, not the floats in `items`.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> (context as Array<*>).size
            else -> (items as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                holder as OptionViewHolder
                val names = context as Array<String>
                // The bounds check leaves the text unset rather than throwing when position
                // exceeds the labels.
                if (position < names.size) holder.textView.setText(names[position])

                // Both branches set selection and visibility, so a recycled holder never keeps an
                // earlier row's check mark.
                if (position == selectedPosition) {
                    holder.itemView.setSelected(true)
                    holder.checkView.setVisibility(View.VISIBLE)
                } else {
                    holder.itemView.setSelected(false)
                    holder.checkView.setVisibility(View.INVISIBLE)
                }
                // A new listener is made on each bind so it captures this row's current position.
                holder.itemView.setOnClickListener(PositionClickListener(this, position, 0))
            }
            else -> {
                holder as ThumbnailViewHolder
                com.bumptech.glide.f_2.l0(
                    com.bumptech.glide.f_2.A(holder.thumbnail),
                    null,
                    0,
                    ThumbnailLoadTask(this, holder, null),
                    3
                )
                holder.root.setOnClickListener(
                    DispatchClickListener(this, 17, holder)
                )
                // bindingAdapterPosition is -1 while the holder is detached from the adapter, and
                // then it never matches a selection.
                if (selectedPosition == holder.bindingAdapterPosition) {
                    holder.itemBackground.setBackground(
                        com.bumptech.glide.f_2.F(
                            context as Context,
                            R.drawable.bg_add_content_item
                        )
                    )
                } else {
                    // Color 0 is fully transparent, which clears a highlight left on a reused
                    // holder.
                    holder.itemBackground.setBackgroundColor(0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                // Kind 0 inflates with the player view's context because its `context` slot holds
                // labels, not a Context.
                val inflater = LayoutInflater.from((host as PlayerControlView).getContext())
                val optionLayout = R.layout.option_recycler_item
                return OptionViewHolder(inflater.inflate(optionLayout, parent, false))
            }
            else -> {
                val inflated = LayoutInflater.from(context as Context)
                    .inflate(R.layout.fragment_thumbnail_screen_option, parent, false)
                val layout = inflated as RelativeLayout
                // Id of the first child view that could not be found
                var missingId = R.id.thumbnail
                // missingId advances only after the previous view is found; if thumbnail exists
                // but progressBar_3 does not, the exception names progressBar_3.
                val thumbnail = ViewBindings.findChildViewById(inflated, R.id.thumbnail) as ImageView?
                if (thumbnail != null) {
                    missingId = R.id.progressBar_3
                    val progressBar = ViewBindings.findChildViewById(inflated, R.id.progressBar_3) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.secondImage_2
                        val secondImage = ViewBindings.findChildViewById(inflated, R.id.secondImage_2) as ImageView?
                        if (secondImage != null) {
                            val binding = BrowserMirrorBinding(layout, layout, thumbnail, progressBar, secondImage, 1)
                            return ThumbnailViewHolder(binding)
                        }
                    }
                }
                val resourceName = inflated.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
