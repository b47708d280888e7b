package app.ui.adapter

/** The image list adapter whose [ImageItemHolder] rows send click kind 7. */
typealias ImageItemAdapter = ImagePreviewAdapter
