// Stands in for media3-ui PlayerView's renamed image-output step (PlayerView.a(view, bitmap) in the app's minified copy): shows a decoded image in the view's image slot.
package app.util2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView

/** Puts [bitmap] in the player view's exo_image view and shows it; nothing when the layout has none. */
fun PlayerView.a(bitmap: Bitmap) {
    val id = resources.getIdentifier("exo_image", "id", context.packageName)
    val image = (if (id != 0) findViewById<View>(id) else null) as? ImageView ?: return
    image.setImageBitmap(bitmap)
    image.visibility = View.VISIBLE
}
