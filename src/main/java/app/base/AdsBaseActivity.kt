package app.base

/**
 * Base of the screens that load a collapsible banner themselves (DirectMirroringDiscoveryActivity):
 * a [base.BannerHost], which the banner loader and its listener take as their activity.
 */
open class AdsBaseActivity : base.BannerHost()
