package state

/** The app-wide UI flags (castDialogPending, ...) under the name the launcher imports them. */
typealias AppState = app.nordelio.CastUtils
