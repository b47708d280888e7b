/*
 * Checks a PDF chosen by uri before the viewer opens it. validate reads the size on the IO
 * dispatcher and shows the activity's size error dialog if it is over the limit. Otherwise it
 * copies the content into a cache temp file and tries to open that file with PdfRenderer. A failed
 * copy or open shows the corrupted dialog; success hands the uri to
 * activity.pdfViewer.loadPdfFromUri.
 */
package app.pdfviewer

import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.net.toUri
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfValidationCoroutine(private val activity: PdfViewerActivity,
    private val uriString: String
) {
     suspend fun validate() {
       val size =  withContext(Dispatchers.IO) {
            queryFileSize(activity.contentResolver, uriString.toUri())
        }
        // API 28 (P) and later allows 500, older releases 200, in whatever units queryFileSize
        // returns; a size of 350 passes on P but fails below it.
        val limit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 500 else 200
        if (size.toDouble() > limit) {
            activity.sizeErrorDialog.value.show(activity.supportFragmentManager, activity.sizeErrorDialog.value.tag)
        }
        else {
            val uri = uriString.toUri()
            val tempFile = File.createTempFile("temp_pdf", ".pdf", activity.cacheDir)


            try {
                // Copy the PDF to a temporary file so PdfRenderer can try to open it
                activity.contentResolver.openInputStream(uri)?.use { inputStream ->

                    tempFile.outputStream().use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }

                }
                val fileDescriptor =
                    ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)

                // If the renderer can't be built, the descriptor is closed here before the
                // exception is rethrown to the outer catch.
                val pdfRenderer = try { PdfRenderer(fileDescriptor) } catch (e: Exception) { fileDescriptor.close(); throw e }


                pdfRenderer.close()
                fileDescriptor.close()
            } catch (e: Exception) {
                tempFile.delete()

                Log.d("PDFCorrupted", "setupViews: corrupted ")
                activity.corruptedDialog.value.show(activity.supportFragmentManager, activity.corruptedDialog.value.tag)
                return
            } finally {
                tempFile.delete()
            }
            Log.d("PDFCorrupted", "setupViews: not corrupted")
            activity.pdfViewer.loadPdfFromUri(uriString.toUri())
        }
    }
}
