package app.media

/**
 * Handed to CastViewModel.castMedia along with the media it casts: the owner of the list the media was
 * picked from (the casting screens pass their shared callbacks object or listener). castMedia takes it
 * but reads nothing from it.
 */
interface MediaList
