// Stands in for media3's BasePlayer (renamed B0.j_2), the calls the video player's time bar makes on the player.
package B0

/** Implemented by the app's player ([player.PlayerImpl]). */
interface j_2 {
    /** Seeks in the current item to [positionMs]; [command] is the seek command (5: in the current item). */
    fun m(command: Int, positionMs: Long)

    /** Pauses playback (a scrub starting). */
    fun i()
}
