// Stands in for a renamed Kotlin-reflect internal (resolution.DescriptorResolver): the served DeserializedDescriptorResolver.
package resolution

typealias DescriptorResolver = kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
