// Stands in for a renamed Kotlin-reflection internal (storage.LockHolder): the served lock-based storage manager (NO_LOCKS).
package storage

typealias LockHolder = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
