// Stands in for kotlin-reflect's ClassDescriptor under a renamed name (descriptors.OwnerDescriptor; served kotlin-reflect).
package descriptors

typealias OwnerDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
