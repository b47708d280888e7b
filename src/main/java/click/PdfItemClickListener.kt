package click

typealias PdfItemClickListener = listeners.PdfItemClickListener
