// Stands in for media3's renamed ExoPlayerImpl internals (player.PlayerInternals): where its analytics events go.
package player

class PlayerInternals(@JvmField val analyticsSink: Any?)
