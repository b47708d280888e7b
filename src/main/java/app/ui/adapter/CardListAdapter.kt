/*
 * Binds LanguageItem entries into Material card rows, styling each card by its checked state and
 * by the CastUtils.castDialogPending flag. onCreateViewHolder inflates the layout, looks up each
 * required child view in turn and builds a CardItemBinding, throwing if one is absent.
 * onBindViewHolder then reads title, badge and checked state from the item at that position, which
 * comes from the inherited getItem.
 */
package app.ui.adapter

import androidx.viewbinding.ViewBindings
import app.databinding.CardItemBinding
import app.ui.HowToUseEntryPoint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.R
import com.google.android.material.card.MaterialCardView
import android.widget.TextView
import app.nordelio.CastUtils
import app.model.LanguageItem
import utils.ViewUtils

/**
 * An adapter for displaying a list of selectable items in Material Cards.
 *
 * The card styling depends on the selection state and the current theme.
 *
 * @constructor Creates a new instance of [CardListAdapter].
 * @param callback The callback used to compare list items.
 */
class CardListAdapter(callback: ItemDiffCallback): HowToUseEntryPoint(callback) {
    var onItemClick: ((LanguageItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every holder came from this adapter's onCreateViewHolder; another holder type
        // throws ClassCastException.
        val holder = (holder as CardItemHolder)
        // Every list entry must be a LanguageItem, or the cast throws.
        val item = getItem(position) as LanguageItem
        holder.binding.title.text = item.title
        holder.binding.badge.setImageResource(item.badge)

        val isChecked = item.checked
        val checkedLottie = holder.binding.icon
        val card = holder.binding.animation
        // The cast is needed for the stroke and card background setters used below.
        val label = holder.binding.startGuide as MaterialCardView

        // Checked items show the icon with a 1-pixel stroke; unchecked ones hide it with no
        // stroke. Each branch sets every color, so a recycled view never keeps the other state's
        // styling.
        if (isChecked) {
            label.strokeWidth = 1
            ViewUtils.show(checkedLottie)

            // The flag is read at bind time, so rows already bound keep their colors until they
            // are rebound.
            if (CastUtils.castDialogPending) {
                label.setCardBackgroundColor(Color.parseColor("#1E1E1E"))
                label.strokeColor = Color.parseColor("#707070")
                card.setBackgroundColor(Color.parseColor("#585858"))
            } else {
                label.setCardBackgroundColor(Color.parseColor("#F9F9F9"))
                label.strokeColor = Color.parseColor("#E0E0E0")
                card.setBackgroundColor(Color.parseColor("#C7C7C7"))
            }
        } else {
            label.strokeWidth = 0
            ViewUtils.hide(checkedLottie)

            // The if-expression sets the inner view color as a side effect and yields the card
            // background color.
            label.setCardBackgroundColor(
                if (CastUtils.castDialogPending) {
                    card.setBackgroundColor(Color.parseColor("#585858"))
                    Color.parseColor("#25262C")
                } else {
                    card.setBackgroundColor(Color.parseColor("#C7C7C7"))
                    Color.parseColor("#F6F6F6")
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_list, parent, false)
        // Id of the first view that may be missing, reported in the exception below
        var missingId = R.id.checkedIv
        // Each lookup runs only after the previous one succeeded, and missingId is advanced before
        // each, so on failure it names the first absent view.
        val checkedIv = ViewBindings.findChildViewById(view, R.id.checkedIv) as AppCompatImageView?
        if (checkedIv != null) {
            missingId = R.id.badge_2
            val badge = ViewBindings.findChildViewById(view, R.id.badge_2) as AppCompatImageView?
            if (badge != null) {
                missingId = R.id.guideline_20
                // The three guidelines are only checked for presence and are not passed to the
                // binding.
                if ((ViewBindings.findChildViewById(view, R.id.guideline_20) as Guideline?) != null) {
                    missingId = R.id.guideline_21
                    if ((ViewBindings.findChildViewById(view, R.id.guideline_21) as Guideline?) != null) {
                        missingId = R.id.guideline_22
                        if ((ViewBindings.findChildViewById(view, R.id.guideline_22) as Guideline?) != null) {
                            // The inflated root must itself be a MaterialCardView, or this cast
                            // throws; it is passed to the binding twice.
                            val cardView = view as MaterialCardView
                            missingId = R.id.title_3
                            val title = ViewBindings.findChildViewById(view, R.id.title_3) as TextView?
                            if (title != null) {
                                missingId = R.id.animation
                                val animation = ViewBindings.findChildViewById<View>(view, R.id.animation)
                                if (animation != null) {
                                    return CardItemHolder(this, CardItemBinding(cardView, checkedIv, badge, cardView, title, animation))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
