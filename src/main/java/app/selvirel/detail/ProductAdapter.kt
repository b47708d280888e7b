/*
 * Shows a list of ListEntry items as a title plus a status line whose text and color come from
 * each entry's flags. The kind passed in picks the view holder class created in onCreateViewHolder
 * and the class cast to in onBindViewHolder, so both stay in step. Kind also sets the argument
 * given to ItemDiffCallback.
 */
package app.selvirel.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding
import app.ui.BaseListAdapter
import app.ui.adapter.ItemDiffCallback
import com.example.screenmirroring.R
import model.ListEntry

/**
 * ItemDiffCallback receives 2 when kind is 1 and 1 for every other kind.
 */
class ProductAdapter(val kind: Int) :
    BaseListAdapter<ListEntry, RecyclerView.ViewHolder>(ItemDiffCallback(if (kind != 1) 1 else 2)) {
    /**
     * Both branches return the entry's own id, so ids do not depend on kind.
     */
    override fun getItemId(position: Int): Long = when (kind) {
        0, 1 -> getItem(position).id
        else -> getItem(position).id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val statusHolder = holder as ProductViewHolder
                val item = getItem(position)
                (statusHolder.binding.title as TextView).setText(item.name)
                val subtitle = statusHolder.binding.subtitle as TextView
                // Flags are tested in the order done, pending, not success, and the first true one
                // wins. For example, an entry with done false, pending true and success false
                // shows the pending text, not failed. Only when all three tests fail does it show
                // completed, which reuses the done color.
                val color = when {
                    item.done -> {
                        subtitle.setText(R.string.status_done)
                        statusHolder.doneColor.value
                    }

                    item.pending -> {
                        subtitle.setText(R.string.status_pending)
                        statusHolder.pendingColor.value
                    }

                    item.success.not() -> {
                        subtitle.setText(R.string.status_failed)
                        statusHolder.errorColor.value
                    }

                    else -> {
                        subtitle.setText(R.string.status_completed)
                        statusHolder.doneColor.value
                    }
                }
                // Every branch sets both a text and a color, so a recycled row never keeps the
                // previous item's status.
                subtitle.setTextColor(color)
            }

            else -> {
                // This cast matches the holder type that onCreateViewHolder builds for a non-zero
                // kind.
                val statusHolder = holder as SecondaryProductViewHolder
                val item = getItem(position)
                (statusHolder.binding.title as TextView).setText(item.name)
                val subtitle = statusHolder.binding.subtitle as TextView
                val color = when {
                    item.done -> {
                        subtitle.setText(R.string.status_done)
                        statusHolder.doneColor.value
                    }

                    item.pending -> {
                        subtitle.setText(R.string.status_pending)
                        statusHolder.pendingColor.value
                    }

                    item.success.not() -> {
                        subtitle.setText(R.string.status_failed)
                        statusHolder.errorColor.value
                    }

                    else -> {
                        subtitle.setText(R.string.status_completed)
                        statusHolder.doneColor.value
                    }
                }
                subtitle.setTextColor(color)
            }
        }
    }

    /**
     * viewType is ignored; every row uses the same TextPairBinding layout, and only the holder
     * class differs by kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (kind) {
        0 -> {
            val inflater = LayoutInflater.from(parent.context);
            val binding = TextPairBinding.inflate(inflater, parent)
            ProductViewHolder(binding)
        }

        else -> {
            val inflater = LayoutInflater.from(parent.context);
            val binding = TextPairBinding.inflate(inflater, parent)
            SecondaryProductViewHolder(binding)
        }
    }
}
