// Stands in for a renamed callback (app.egl.ListenerEvent): given one value.
package app.egl

interface ListenerEvent<T> {
    fun invoke(p1: T)
}
