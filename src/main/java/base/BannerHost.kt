package base

/**
 * The screens' activity base: the AppCompatActivity the banner, native and full-screen ad calls,
 * the dialogs and the purchase flow take as their host. Every AppCompatActivity of the app is
 * passed where a BannerHost is asked for (VideoPlayerActivity, the IPTV playlist screens ...), so
 * it is AppCompatActivity itself, not a class under it. The code imports it under several packages
 * (app.ads, app.base, app.ui, app.ui.base, app.host, appcompat, i); their users import this one.
 */
typealias BannerHost = androidx.appcompat.app.AppCompatActivity
