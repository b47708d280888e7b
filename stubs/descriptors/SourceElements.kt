// Stands in for kotlin-reflect's renamed SourceElement constants (descriptors.SourceElements).
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

object SourceElements {
    @JvmField
    val NONE: SourceElement = SourceElement.NO_SOURCE
}
