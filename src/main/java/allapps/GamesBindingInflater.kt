/*
 * Inflates the fragment_all_games layout and binds its four required child views into a
 * FragmentAllGamesBinding, failing with the resource name of the first view it cannot find.
 */
package allapps

import com.example.screenmirroring.R
import databinding.FragmentAllGamesBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

object GamesBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAllGamesBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAllGamesBinding {
        // Never attached by inflate itself; with attachToParent true it is added below, and a null
        // parent then throws NullPointerException.
        val root: View = inflater.inflate(R.layout.fragment_all_games, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.recyclerView_3
        // Views are checked in the order recycler, progress bar, image, text; for example, if the
        // recycler is found but the progress bar is not, missingId still holds progressBar_2 and
        // the message names it.
        val recyclerView =
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView_3)
        if (recyclerView != null) {
            missingId = R.id.progressBar_2
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar_2)
            if (progressBar != null) {
                missingId = R.id.appCompatImageView_8
                val emptyImage =
                    ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.appCompatImageView_8)
                if (emptyImage != null) {
                    missingId = R.id.textView_14
                    val emptyText =
                        ViewBindings.findChildViewById<TextView>(root, R.id.textView_14)
                    if (emptyText != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return FragmentAllGamesBinding(
                            progressBar,
                            emptyText,
                            emptyImage,
                            root as ConstraintLayout,
                            recyclerView
                        )
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                resourceName
            )
        )
    }
}
