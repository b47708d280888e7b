// Stands in for kotlin-reflect descriptor/type classes under the renamed names the code uses (served kotlin-reflect).
package captured

typealias CapturedType = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
typealias CapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
