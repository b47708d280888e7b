// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package lookup

typealias LookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
