// Stands in for a renamed media3 state holder (app.playback.Renderer): refreshed before its state is read.
package app.playback

import app.render.RenderState

interface Renderer {
    val state: RenderState

    fun refresh()
}
