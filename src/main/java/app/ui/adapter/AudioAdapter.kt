package app.ui.adapter

/** The songs list: NativeAdAdapter in its audio mode (view mode 1). */
typealias AudioAdapter = NativeAdAdapter
