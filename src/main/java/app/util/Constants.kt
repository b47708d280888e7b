package app.util

/** Intent extra names the image viewer puts when it opens the paywall. */
object Constants {
    /** The plan card the paywall shows first. */
    const val POSITION_KEY = "position"

    /** The product the paywall offers. */
    const val PRODUCT_KEY = "product"
}
