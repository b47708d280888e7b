// Stands in for a renamed callback (app.callbacks.ActionCallback): runs an action on the surface of its holder.
package app.callbacks

import app.egl.EglSurfaceHolder

class ActionCallback(@JvmField val holder: EglSurfaceHolder) {
    fun run(action: (Any?) -> Unit) {
        action(holder.surface)
    }
}
