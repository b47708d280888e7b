package app.injection

/** A fragment that holds a generated component, handed out by [componentManager]. */
interface GeneratedComponent {
    fun componentManager(): Any
}
