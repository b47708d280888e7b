// Stands in for a renamed Firebase component (app.defaults.DefaultInstance): the one shared default.
package app.defaults

class DefaultInstance private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultInstance()
    }
}
