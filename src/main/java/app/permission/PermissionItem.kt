package app.permission

/** The permission row, under the name the card adapter imports it. */
typealias PermissionItem = app.models.PermissionItem
