// Stands in for media3's renamed ExoPlaybackException (player.PlaybackException): a checked playback error with a code.
package player

open class PlaybackException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause)
