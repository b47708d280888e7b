package app.casting.media

/** The host of the casting player's playlist (MediaListAdapter): the player screen. */
interface MediaItemClick
