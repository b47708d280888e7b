package app.component

/** A fragment that holds a generated component its injection is read from. */
interface GeneratedComponent {
    fun generatedComponent(): Any
}
