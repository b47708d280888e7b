package app.pdfviewer

/** Marks a component able to inject PdfViewerActivity. */
interface PdfViewerEntryPoint

