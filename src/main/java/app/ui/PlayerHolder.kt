package app.ui

import androidx.media3.ui.PlayerControlView

/** A track list of [playerControlView]'s settings popup; its rows' clicks act on that control view. */
class PlayerHolder(val playerControlView: PlayerControlView)
