package casting

/** The casting view model, as the mirroring dispatcher names it. */
typealias CastController = app.cast.CastViewModel
