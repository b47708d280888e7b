package app.pdfviewer

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

/**
 * Size of the document behind the uri in megabytes (MiB): from the provider's SIZE column, else by
 * the length of its file descriptor; 0 when neither is known.
 */
fun queryFileSize(contentResolver: ContentResolver, uri: Uri): Double {
    var bytes = -1L
    try {
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeColumn >= 0 && cursor.moveToFirst() && !cursor.isNull(sizeColumn)) {
                bytes = cursor.getLong(sizeColumn)
            }
        }
    } catch (e: Exception) {
        // Providers that cannot be queried fall through to the descriptor below.
    }
    if (bytes < 0) {
        bytes = try {
            contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
    return bytes.coerceAtLeast(0L) / (1024.0 * 1024.0)
}

/**
 * Copies the document behind the uri to a new file in the app's cache, which PdfRenderer can open.
 * Throws IOException when the document cannot be read.
 */
fun copyPdfToCache(context: Context, uri: Uri): File {
    val file = File.createTempFile("pdf_", ".pdf", context.cacheDir)
    try {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")
        input.use { source -> file.outputStream().use { target -> source.copyTo(target) } }
    } catch (e: Exception) {
        file.delete()
        throw e
    }
    return file
}
