package app.models

/** One row of a permission explanation list: what is asked for, its icon and why it is needed. */
data class PermissionItem(val title: String, val icon: Int, val description: String)
