package mirroring

/** The mirroring hub's base: the same base as every mirroring screen. */
typealias BaseMirroringActivity = BaseMirrorActivity
