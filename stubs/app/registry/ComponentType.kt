// Stands in for Firebase's renamed component key (app.registry.ComponentType): the class a component is asked by.
package app.registry

class ComponentType<T> private constructor(val type: Class<T>) {
    companion object {
        @JvmStatic
        fun <T> of(type: Class<T>): ComponentType<T> = ComponentType(type)
    }
}
