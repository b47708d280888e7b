package app.selvirel.detail

/**
 * The brand screen's lazy values by mode: [DetailActions] (1 the no-Wi-Fi cast dialog, 3 the
 * Wi-Fi prompt dialog, each closing the screen).
 */
internal typealias DetailLazyInitializer = DetailActions
