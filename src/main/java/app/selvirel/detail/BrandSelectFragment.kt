package app.selvirel.detail

/** The mirroring hub's "Brands" tab: the brand picker of the wireless-display screen. */
typealias BrandSelectFragment = SelviRelDetailFragment
