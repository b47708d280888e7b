/*
 * Inflates the audio-albums fragment layout and binds its recycler view, loading bar and
 * empty-state views into a FragmentAudioAlbumsBinding. It follows the same pattern as the activity
 * inflater: i tracks the id currently being looked up, and the first missing view ends the chain
 * with a NullPointerException that names that id.
 */
package app.audio2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentAudioAlbumsBinding
import app.util.InflaterFunction3
import com.example.screenmirroring.R

object AudioAlbumsBindingInflater : InflaterFunction3 {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAudioAlbumsBinding {
        // Inflating against parent without attaching gives the view the parent's layout params;
        // when attachToParent is true, the view is added by hand, and parent must then be non-null
        // or the !! throws.
        val inflate = layoutInflater.inflate(R.layout.fragment_audio_albums, parent, false)
        if (attachToParent) {
            parent!!.addView(inflate)
        }
        var i = R.id.recyclerView_2
        val recyclerView = inflate.findViewById<RecyclerView?>(R.id.recyclerView_2)
        if (recyclerView != null) {
            i = R.id.loadingBar
            val loadingBar = inflate.findViewById<ProgressBar?>(R.id.loadingBar)
            if (loadingBar != null) {
                i = R.id.emptyImage
                val emptyImage = inflate.findViewById<AppCompatImageView?>(R.id.emptyImage)
                if (emptyImage != null) {
                    i = R.id.emptyText
                    val emptyText = inflate.findViewById<TextView?>(R.id.emptyText)
                    if (emptyText != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return FragmentAudioAlbumsBinding(loadingBar, emptyText, emptyImage, inflate as ConstraintLayout, recyclerView)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(i)}")
    }
}
