// Stands in for a renamed media3 state (app.render.RenderState): the entries a renderer holds.
package app.render

import app.player.Entry

class RenderState(@JvmField val source: List<Entry>) {
    companion object {
        @JvmField
        val EMPTY = RenderState(emptyList())
    }
}
