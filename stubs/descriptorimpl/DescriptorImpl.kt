// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package descriptorimpl

typealias EnumEntryClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
typealias PropertyDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
