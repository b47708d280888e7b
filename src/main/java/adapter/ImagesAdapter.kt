package adapter

/** The album's image grid adapter: the tree's NativeAdAdapter (mode 2, images with ad rows). */
typealias ImagesAdapter = app.ui.adapter.NativeAdAdapter
