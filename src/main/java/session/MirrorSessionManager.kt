package session

/** The mirroring hub's name for the direct-mirroring session: the TV picked and its casting. */
internal typealias MirrorSessionManager = app.tvcast.DirectMirroringViewModel
