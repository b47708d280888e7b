// Stands in for a renamed Firebase Crashlytics internal (common.InstallationIdSource): the install ids of this app.
package common

interface InstallationIdSource {
    fun getInstallIds(): InstallIds
}

class InstallIds(@JvmField val crashlyticsInstallId: String?, @JvmField val firebaseInstallationId: String?)
