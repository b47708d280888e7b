package app

/** The application under the name the Koin declaration casts it to (CallbackDispatcher kind 3). */
typealias CastingApplication = app.di2.AppBaseApplication
