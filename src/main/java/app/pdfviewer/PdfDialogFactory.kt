/*
 * Builds the viewer's error dialogs as a zero-argument function. The index fixed at construction
 * picks which title and message string pair the returned MessageDialogFragment carries, and each
 * invoke call creates a new fragment through createDialog.
 */
package app.pdfviewer

import app.dialog2.MessageDialogFragment
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity

class PdfDialogFactory(private val activity: PdfViewerActivity,
    private val index: Int): () -> MessageDialogFragment {
    private fun createDialog(): MessageDialogFragment =
        with(activity) {
            // 0 is the I/O error, 1 the size error and 2 the corrupted-file error; every other
            // index, negatives included, falls back to the general error.
            when (index) {
                0 ->
                    MessageDialogFragment(
                        this,
                        getString(R.string.io_error_title),
                        getString(R.string.io_error_message)
                    )
                1 ->
                    MessageDialogFragment(
                        this,
                        getString(R.string.size_error_title),
                        getString(R.string.pdf_size_error_message)
                    )
                2 ->
                    MessageDialogFragment(
                        this,
                        getString(R.string.corrupted_error_title),
                        getString(R.string.corrupted_error_message)
                    )
                else ->
                    MessageDialogFragment(
                        this,
                        getString(R.string.general_error_title),
                        getString(R.string.general_error_message)
                    )
            }

        }


    /**
     * Every branch routes to createDialog, so the result depends only on index.
     */
    override fun invoke(): MessageDialogFragment =
        when(index) {
            0 -> createDialog()
            1 -> createDialog()
            2 -> createDialog()
            else -> createDialog()
        }


}
