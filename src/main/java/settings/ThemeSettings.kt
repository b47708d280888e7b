package settings

/** The app's dark-mode state (isDarkMode) under the name the premium screen handlers read it by. */
typealias ThemeSettings = app.nordelio.CastUtils
