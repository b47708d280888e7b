// Stands in for media3's BasePlayer (renamed app.playback.PlayerBase): the command check the player popup makes.
package app.playback

interface PlayerBase {
    /** Whether the player can run [command] (a Player.COMMAND_* value, e.g. 29: set track selection parameters). */
    fun isCommandAvailable(command: Int): Boolean
}
