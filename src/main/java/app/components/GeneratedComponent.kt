package app.components

/**
 * A screen that holds a generated component and fills its own injected fields from it.
 */
interface GeneratedComponent {
    fun generatedComponent(): Any

    fun injectActivity()
}
