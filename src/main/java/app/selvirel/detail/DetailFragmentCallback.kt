package app.selvirel.detail

/**
 * The brand screen's start-button and state callbacks, by mode: [DetailUiHandler] (1 the start
 * click, 0 the status line, any other mode the pro dialog).
 */
internal typealias DetailFragmentCallback = DetailUiHandler
