// Stands in for kotlin-reflect's ClassDescriptor under the renamed name db.ClassDescriptor.
package db

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
