// Stands in for a renamed media3 state holder (app.render.Renderable): gives its current state.
package app.render

interface Renderable {
    fun state(): RenderState
}
