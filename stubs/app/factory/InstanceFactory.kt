// Stands in for Koin's InstanceFactory under a renamed package (app.factory.InstanceFactory): makes the instance of one
// definition; the definition names its type and the scope it belongs to.
package app.factory

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

abstract class InstanceFactory<T>(@JvmField val definition: Definition) {
    abstract fun create(context: Any?): T

    class Definition(@JvmField val type: KClass<*>, @JvmField val id: Qualifier?)
}
