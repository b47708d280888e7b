// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package evvenix

typealias MemberScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
typealias DescriptorKindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
