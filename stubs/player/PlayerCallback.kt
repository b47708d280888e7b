// Stands in for a renamed media3 listener callback (player.PlayerCallback): given a player component by the event dispatcher.
package player

import mediaplayer.PlayerComponent

fun interface PlayerCallback {
    fun onComponent(component: PlayerComponent)
}
