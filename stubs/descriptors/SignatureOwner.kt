// Stands in for kotlin-reflect's CallableDescriptor under the renamed name descriptors.SignatureOwner.
package descriptors

typealias SignatureOwner = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
