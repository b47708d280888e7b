package app.listener

import app.media.MediaList

/** The casting player's list owner handed to CastViewModel.castMedia when a playlist row is tapped. */
object CastListener : MediaList
