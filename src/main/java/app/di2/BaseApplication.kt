package app.di2

/** The application base ScreenStreamApp extends, under the name it imports. */
typealias BaseApplication = AppBaseApplication
