package listeners

/** Run when a PDF page is tapped. */
typealias PdfItemClickListener = () -> Unit
