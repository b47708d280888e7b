// Stands in for a renamed binary-preferences internal (locks.NamedLock): one read/write lock a store name, shared
// through the registry by every store built for that name.
package locks

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class NamedLock(@JvmField val name: String, registry: MutableMap<String, ReentrantReadWriteLock>) {
    private val lock: ReentrantReadWriteLock = synchronized(registry) { registry.getOrPut(name) { ReentrantReadWriteLock() } }

    fun <T> read(block: () -> T): T = lock.read(block)

    fun <T> write(block: () -> T): T = lock.write(block)
}
