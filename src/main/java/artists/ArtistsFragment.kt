package artists

/** The audio screen's artists tab under the name DispatchFunction casts to: [app.lifecycle.AudioFragment]. */
typealias ArtistsFragment = app.lifecycle.AudioFragment
