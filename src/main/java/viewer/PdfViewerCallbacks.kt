package viewer

/**
 * Listener slot of the PDF page viewer (PdfViewController keeps one; nothing is called on it).
 */
interface PdfViewerCallbacks
