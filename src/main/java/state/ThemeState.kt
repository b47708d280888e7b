package state

/** The app's dark-mode state (isDarkMode) under the name the IPTV screen reads it by. */
typealias ThemeState = app.nordelio.CastUtils
