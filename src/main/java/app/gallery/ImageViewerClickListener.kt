/*
 * Click listener that calls the activity's onContentReady on every click, and both kinds behave
 * the same.
 */
package app.gallery

import android.view.View

import com.example.screenmirroring.ui.activities.images.ImageViewerActivity

class ImageViewerClickListener(val activity: ImageViewerActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
      if (kind == 0)
          activity.onContentReady()
      else activity.onContentReady()
    }
}
