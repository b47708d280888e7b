// Stands in for a renamed server-side settings holder (app.http.PreferencesException): whether to notify about
// unfiltered access, and the five bodies the server answers with.
package app.http

class PreferencesException(
    @JvmField val notifyEnabled: Boolean,
    @JvmField val firstBody: ByteArray,
    @JvmField val secondBody: ByteArray,
    @JvmField val thirdBody: ByteArray,
    @JvmField val fourthBody: ByteArray,
    @JvmField val fifthBody: ByteArray
)
