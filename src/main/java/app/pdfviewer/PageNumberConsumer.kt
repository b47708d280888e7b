/*
 * Styles a page-number TextView in the PDF viewer: when accepted, the view gets the pdf_tile
 * background, white text, and this consumer's page number as its text.
 */
package app.pdfviewer

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity

class PageNumberConsumer(private val activity: PdfViewerActivity,
    private val pageNumber: Int
): Consumer<TextView> {
    override fun accept(t: TextView) {
        with(t) {
            background = ContextCompat.getDrawable(activity, R.drawable.pdf_tile)
            setTextColor(ContextCompat.getColor(activity, R.color.colorWhite))
            text = "$pageNumber"
        }

    }
}
