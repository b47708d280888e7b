package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's one FirebaseAnalytics instance, set once at start under [lock]. */
object FirebaseAnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var analytics: FirebaseAnalytics? = null
}
