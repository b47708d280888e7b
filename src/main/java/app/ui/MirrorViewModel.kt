package app.ui

/** The mirroring tabs' name for the mirroring screen's view model. */
typealias MirrorViewModel = viewmodel.MirrorViewModel
