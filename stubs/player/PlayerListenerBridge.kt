// Stands in for media3's renamed analytics listener bridge (player.PlayerListenerBridge): the analytics collector it forwards player events to.
package player

class PlayerListenerBridge(@JvmField val collector: Any?)
