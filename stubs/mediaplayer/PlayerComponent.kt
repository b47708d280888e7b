// Stands in for a renamed media3 player component (mediaplayer.PlayerComponent): a named part of the player a callback is handed.
package mediaplayer

class PlayerComponent(@JvmField val name: String, @JvmField val value: Any?)
