package cast

/** The casting view model, as the dispatchers name it. */
typealias DeviceController = app.cast.CastViewModel
