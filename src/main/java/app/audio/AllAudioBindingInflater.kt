/*
 * Inflates the all-audio fragment layout and wraps its root ConstraintLayout, recycler view,
 * progress bar, empty-state icon and empty-state text in a FragmentAllAudioBinding. The object is
 * itself a function of (inflater, parent, attach), so AudioFragment can pass it directly as its
 * binding factory.
 */
package app.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.screenmirroring.R
import databinding.FragmentAllAudioBinding

object AllAudioBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllAudioBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAllAudioBinding {
        // Inflating with attach set to false and adding the view afterwards lets the parent supply
        // layout parameters during inflation. When attachToParent is true, parent must be
        // non-null, or the double-bang throws.
        val view = inflater.inflate(R.layout.fragment_all_audio, parent, false)
        if (attachToParent) parent!!.addView(view)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById(view, id) as ProgressBar?
            if (progressBar != null) {
                id = R.id.emptyIcon
                val emptyIcon = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
                if (emptyIcon != null) {
                    id = R.id.emptyText
                    val emptyText = ViewBindings.findChildViewById(view, id) as TextView?
                    if (emptyText != null) {
                        return FragmentAllAudioBinding(
                            progressBar,
                            emptyText,
                            emptyIcon,
                            view as ConstraintLayout,
                            recyclerView
                        )
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds the id of that
        // failed lookup. For example, a layout without emptyIcon reports emptyIcon's resource
        // name, and emptyText is never looked up.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
