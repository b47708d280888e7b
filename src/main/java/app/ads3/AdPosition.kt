package app.ads3

/** Where a collapsible banner is anchored and collapses to. */
enum class AdPosition(val value: String) {
    TOP("top"),
    BOTTOM("bottom")
}
