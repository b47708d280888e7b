// Stands in for kotlin-reflect storage classes under the renamed names the code uses (served kotlin-reflect):
// NotNullLazyValue is the lazy set of names the code casts to; LockBasedLazyValue makes one with the storage manager.
package storage

import kotlin.reflect.jvm.internal.impl.name.Name

typealias LockBasedStorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
typealias NotNullLazyValue = kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue<Set<Name>>

fun <T : Any> LockBasedLazyValue(
    storageManager: LockBasedStorageManager,
    computable: () -> T
): kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue<T> = storageManager.createLazyValue(computable)
