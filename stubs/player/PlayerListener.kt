// Stands in for media3's renamed ExoPlayerImpl.ComponentListener (player.PlayerListener): the player its renderer events go to.
package player

import video.VideoEventListener

class PlayerListener(@JvmField val player: PlayerHandler) : VideoEventListener
