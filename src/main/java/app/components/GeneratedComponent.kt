package app.components

import dagger.hilt.internal.GeneratedComponentManager

/**
 * A screen that holds a generated component and fills its own injected fields from it. It is Hilt's
 * component manager too, so Hilt's fragments (Apps & Games) find their component through the screen.
 */
interface GeneratedComponent : GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any

    fun injectActivity()
}
