// Stands in for a renamed consumer (app.egl.ValueConsumer): accepts one value.
package app.egl

interface ValueConsumer<T> {
    fun accept(t: T)
}
