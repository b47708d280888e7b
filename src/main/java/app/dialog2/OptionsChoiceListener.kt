package app.dialog2

/** The disconnect dialog's buttons: no (0) closes, yes (any other) disconnects the TV and closes. */
typealias OptionsChoiceListener = DisconnectDialogClickListener
