package app.audio2

/** The albums screen's callback (kind 0 connection state, 1 album click, other kinds the album list). */
typealias DescriptorKindFilter = AudioAlbumsLambda
