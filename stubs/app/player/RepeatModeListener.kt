// Stands in for media3's renamed player listener (app.player.RepeatModeListener): told the new repeat mode.
package app.player

interface RepeatModeListener {
    fun onRepeatModeChanged(repeatMode: Int)
}
