// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package jvm

typealias JvmClassName = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
