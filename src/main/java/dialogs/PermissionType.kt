package dialogs

/** What the permission sheet asks for; the sheet hands it to the screen's action. */
enum class PermissionType {
    PERMISSION_TYPE_GENERAL
}
