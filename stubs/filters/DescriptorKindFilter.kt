// Stands in for kotlin-reflect's DescriptorKindFilter under its renamed name (served kotlin-reflect).
package filters

typealias DescriptorKindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
