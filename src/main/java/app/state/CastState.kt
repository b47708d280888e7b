package app.state

/**
 * Whether the app draws its dark theme (set by ScreenStreamApp from the saved setting, and by the
 * screens when the theme changes); the lists pick their arrow icons and the screens their bar
 * colours by it. CastUtils.castDialogPending reads and writes the same value.
 */
@JvmField
var castDialogPending: Boolean = false
