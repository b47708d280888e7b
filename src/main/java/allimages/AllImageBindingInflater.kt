/*
 * Inflates the all-images fragment layout and binds its recycler view, progress bar, empty-state
 * image and empty-state text into a FragmentAllImageBinding. It looks up the children one after
 * another. The first one not found stops the chain and raises an exception naming its resource.
 */
package allimages

import androidx.viewbinding.ViewBindings
import inflate.InflaterFunction3
import app.databinding.FragmentAllImageBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.screenmirroring.R

object AllImageBindingInflater

    : InflaterFunction3<LayoutInflater,
    ViewGroup?, Boolean, FragmentAllImageBinding> {

    override fun invoke(

        inflater: LayoutInflater,

        viewGroup: ViewGroup?,

        attachToParent: Boolean

    ): FragmentAllImageBinding {

        // Inflated unattached so the view is not added to the parent twice; it is added by hand
        // below when requested. A null parent with attachToParent true fails at the !! check.
        val view = inflater.inflate(
            R.layout.fragment_all_image, viewGroup, false
        )

        if (attachToParent) viewGroup!!.addView(view)

        // id always holds the last resource looked up, which is the missing one when the chain
        // falls through.
        var id = R.id.recycler_view

        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?

        if (recyclerView != null) {

            id = R.id.progress_bar

            val progressBar = ViewBindings.findChildViewById(view, id) as ProgressBar?

            if (progressBar != null) {

                id = R.id.emptyImage

                val emptyImage = ViewBindings.findChildViewById(view, id) as AppCompatImageView?

                if (emptyImage != null) {

                    id = R.id.empty_text

                    val emptyText = ViewBindings.findChildViewById(view, id) as TextView?

                    if (emptyText != null) {

                        // The root must be a ConstraintLayout, or the cast throws.
                        return FragmentAllImageBinding(

                            progressBar,

                            emptyText,

                            emptyImage,

                            view as ConstraintLayout,

                            recyclerView

                        )

                    }

                }

            }

        }

        val missingId = view.resources.getResourceName(id)

        throw NullPointerException(
            "Missing required view with ID: " + missingId
        )

    }

}
