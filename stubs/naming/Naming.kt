// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package naming

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
