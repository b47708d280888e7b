package state

/** The app's theme flags (isDarkMode), kept in CastUtils. */
typealias ThemeState = app.nordelio.CastUtils
