package base

import app.dialog2.ConfirmDialogFragment

/**
 * The initializers of the screens' `lazyDependency` fields (LazyFactory.create): each makes the
 * screen's pro dialog, shown once when the premium status turns active.
 */
object LazyInitializers {
    @JvmField
    val VIDEO_PLAYER: () -> ConfirmDialogFragment = { ConfirmDialogFragment() }

    @JvmField
    val SETTINGS: () -> ConfirmDialogFragment = { ConfirmDialogFragment() }

    @JvmField
    val PREMIUM: () -> ConfirmDialogFragment = { ConfirmDialogFragment() }
}
