// Stands in for kotlin-reflect's TypeConstructor under the renamed name typesystem.TypeNode: descriptor() is its declaration descriptor.
package typesystem

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

interface TypeNode {
    fun descriptor(): ClassifierDescriptor?
}
