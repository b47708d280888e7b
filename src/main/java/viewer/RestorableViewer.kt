package viewer

/**
 * Told when the PDF has been copied to a local file, just before its pages load.
 */
interface RestorableViewer {
    fun onPdfFileReady()
}
