// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package descriptors

/**
 * Each name here is an alias of a kotlin-reflect descriptor interface, so it behaves exactly as
 * that library does; ModuleRef names CallableDescriptor.
 */
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias PropertyDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
typealias FunctionDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias Descriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias DeclarationDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias ClassDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ClassRef = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias TypeAliasRef = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
typealias TypeParameterDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
typealias ModuleRef = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias ConstructorRef = kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
