/*
 * Backs several lists with one adapter, and the viewType fixed at construction picks the row kind.
 * Type 0 shows FaqItem cards that expand and collapse, type 1 shows InfoItem rows, type 2 shows
 * plain strings, and any other type, 3 from the DeviceList constructor, shows DeviceInfo rows. The
 * field extra holds either a Context, used for InfoItem icons, or a click callback.
 * onCreateViewHolder chooses the holder by viewType, and onBindViewHolder then branches on the
 * holder's exact class.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cast.DeviceInfo
import app.databinding.ConfigurableCardBinding
import app.databinding.DetailItemBinding
import app.databinding.TextPairBinding
import app.discovery.ActivityCallback
import utils.hide
import utils.show
import app.model.FaqItem
import app.model.InfoItem
import app.state.castDialogPending
import app.ui.PositionClickListener
import app.ui.device.DeviceRowHolder
import app.ui.dispatch.DeviceList
import compat.ColorResolver as IconUtils

class MultiTypeAdapter(
    val viewType: Int,
    val items: List<Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Context or item click callback, depending on which constructor was used.
    var extra: Any? = null

    /** The row click callback (item, position), kept in [extra]. */
    @Suppress("UNCHECKED_CAST")
    var onItemClick: ((Any?, Any?) -> Unit)?
        get() = extra as ((Any?, Any?) -> Unit)?
        set(value) { extra = value }

    /**
     * Stores the Context in extra for the type 1 branch of onBindViewHolder. Assigning onItemClick
     * later would overwrite that Context.
     */
    constructor(context: Context, items: List<InfoItem>) : this(1, items) { extra = context }

    /**
     * The device list itself becomes items. Because viewType is 3, onCreateViewHolder falls to its
     * else branch and builds a DeviceRowHolder.
     */
    constructor(devicesList: DeviceList, onItemClick: ActivityCallback) : this(3, devicesList) { extra = onItemClick }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Dispatch is on the exact holder class. DeviceRowHolder has no case of its own and is
        // handled by the else branch.
        when (holder.javaClass) {
            PremiumCardViewHolder::class.java -> {
                val bind = holder as PremiumCardViewHolder
                val faqItem = items[i] as FaqItem
                with(bind.binding) {

                    subtitleText.text = faqItem.question
                    titleText.text = faqItem.answer
                    val isExpanded = faqItem.isExpanded

                    // The animation plays on every bind, not only when isExpanded changes.
                    // Rebinding an item, for example after notifyItemChanged, replays slide_down
                    // or fade_out. The arrow drawable set depends on the global castDialogPending
                    // flag.
                    if (isExpanded) {
                        faqAnswerLayout.startAnimation(AnimationUtils.loadAnimation(faqAnswerLayout.context,
                            R.anim.slide_down))
                        faqAnswerLayout.show()

                        (cardView as android.widget.ImageView).setImageResource(if (castDialogPending) R.drawable.ic_up_arrow else R.drawable.ic_up_screen)
                    } else {
                        faqAnswerLayout.startAnimation(AnimationUtils.loadAnimation(faqAnswerLayout.context,
                            android.R.anim.fade_out))
                        faqAnswerLayout.hide()

                        (cardView as android.widget.ImageView).setImageResource(if (castDialogPending) R.drawable.ic_down_arrow else R.drawable.ic_down_screen)
                    }
                }
            }

            DeviceViewHolder::class.java -> {
                val deviceViewHolder = holder as DeviceViewHolder
                val device = items[i] as InfoItem
                with(deviceViewHolder.binding) {
                    title.text = device.title
                    subtitle.text = device.description

                    // extra must still hold the Context given to the constructor, or this cast
                    // throws.
                    val d = IconUtils.getDrawable(deviceViewHolder.adapter.extra as Context, device.iconRes)
                    icon.setImageDrawable(d)
                }
            }

            RowItemHolder::class.java -> {
                val rowItemHolder = holder as RowItemHolder
                // In type 2 lists every item must be a String.
                rowItemHolder.binding.rootView.text = items[i] as String
            }

            else -> {
                // This branch handles viewType 3 and any other value not 0, 1 or 2.
                val myHolder = holder as DeviceRowHolder
                val deviceInfo = items[i] as DeviceInfo
                myHolder.name.text = deviceInfo.name
                myHolder.model.text = deviceInfo.type

                val name = deviceInfo.name
                // A safe call on a null name gives null, and toString turns that into "null". So
                // for a null name both flags are "null", not "true", and the override below is
                // skipped. A name such as "LG WebOS TV" gives "true".
                val isWebos = name?.contains("LG WebOS").toString()
                val isLg = deviceInfo.name?.contains("LG").toString()

                // Types not listed here leave the icon as the recycled holder last showed it,
                // unless the LG check below sets it.
                when (deviceInfo.type) {
                    "webOS TV" -> myHolder.icon.setImageResource(deviceInfo.lgIcon)
                    "DLNA" -> myHolder.icon.setImageResource(deviceInfo.dlnaIcon)
                    "Roku" -> myHolder.icon.setImageResource(deviceInfo.rokuIcon)
                    "Chromecast" -> myHolder.icon.setImageResource(deviceInfo.chromecastIcon)
                    "Samsung SmartTV" -> myHolder.icon.setImageResource(deviceInfo.dlnaIcon)
                }
                // This runs after the type switch, so any name containing "LG" ends up with lgIcon
                // whatever its type.
                if (isWebos.equals("true") || isLg.equals("true")) { // WebOS/LG overrides the model-based icon
                    myHolder.icon.setImageResource(deviceInfo.lgIcon)
                }
                // The listener is replaced on every bind and captures the position at bind time.
                // It keeps that position until the row is bound again.
                holder.itemView.setOnClickListener(PositionClickListener(this, i, 1))
            }
        }
    }

    /**
     * getItemViewType is not overridden, so i is always 0. The adapter-wide viewType decides the
     * holder instead.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PremiumCardViewHolder(
                this,
                ConfigurableCardBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            1 -> DeviceViewHolder(
                this,
                DetailItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            2 -> RowItemHolder(
                this,
                TextPairBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup
                )
            )

            else -> DeviceRowHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_device, viewGroup, false)
            )
        }
    }
}
