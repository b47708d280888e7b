// Stands in for a renamed Firebase Crashlytics internal (settings.SettingsRequest): what a settings call sends.
package settings

import common.InstallationIdSource

class SettingsRequest(
    @JvmField val googleAppId: String?,
    @JvmField val deviceModel: String?,
    @JvmField val osBuildVersion: String?,
    @JvmField val osDisplayVersion: String?,
    @JvmField val installIdProvider: InstallationIdSource,
    @JvmField val instanceId: String?,
    @JvmField val displayVersion: String?,
    @JvmField val buildVersion: String?,
    @JvmField val source: Int
)
