package app.notification

/** What a settings-change notification is about. */
enum class SettingFlow {
    UPDATE,
    PRIVACY,
    TERMS,
    ADS
}
