// Stands in for a renamed Firebase Installations internal (installations.InstallationTokenResult).
package installations

class InstallationTokenResult(
    @JvmField val token: String?,
    @JvmField val tokenExpirationTimestamp: Long?,
    @JvmField val responseCode: ResponseCode?
)
