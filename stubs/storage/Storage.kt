// Stands in for kotlin-reflect JVM class-loading classes under the renamed names the code uses (served kotlin-reflect).
package storage

typealias LockBasedStorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
typealias NotNullLazyValue<T> = kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue<T>
