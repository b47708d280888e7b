package base

/**
 * Base of the in-app browser screens (CustomBrowserActivity, BrowserViewActivity and the browser's
 * own screens): a [BannerHost], so the screens can carry banners and the dialogs that take one.
 */
open class Base : BannerHost()
