package allimages

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.repository.ImageRepository
import app.ui.adapter.ImagePreviewAdapter

/**
 * Full-screen, one-image-per-page preview of every device image (ImageRepository.images), opened
 * from the images grid on top of ImagesActivity. The "position" argument is the image shown first.
 */
class ImagesPreviewScreen : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val images = ImageRepository.images
        val pager = RecyclerView(inflater.context)
        pager.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        pager.setBackgroundColor(Color.BLACK)
        // Taps on the preview must not reach the grid underneath.
        pager.isClickable = true
        pager.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        pager.adapter = ImagePreviewAdapter(images)
        PagerSnapHelper().attachToRecyclerView(pager)
        val position = arguments?.getInt("position", 0) ?: 0
        if (position in images.indices) pager.scrollToPosition(position)
        return pager
    }
}
