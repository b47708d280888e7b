package cast

/** The casting view model, as the dispatchers name it. */
typealias CastController = app.cast.CastViewModel
