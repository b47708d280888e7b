/*
 * Per-scope table of instance factories keyed by strings from Keys.indexKey, plus a set of pending
 * factories. Identity comes from a random UUID, so two registries are equal only when they share
 * an id.
 */
package app.instance

import app.factory.InstanceFactory
import app.keys.Keys
import com.bumptech.glide.c_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/** Factory Registry Implementation */
class FactoryRegistry(val scoped: Boolean) {
    val id: String = UUID.randomUUID().toString()
    val pendingFactories = HashSet<InstanceFactory<*>>()
    val factoriesByKey = HashMap<String, InstanceFactory<*>>()

    val initialized = HashSet<Any?>()

    val orderedFactories = ArrayList<Any>()

    /** registry manipulation */
    fun putFactory(instanceFactory: InstanceFactory<*>) {
        // The key uses the definition's type, a null middle part and the definition's id, and this
        // registration never overrides an existing key.
        put(Keys.indexKey(instanceFactory.definition.type, null, instanceFactory.definition.id), instanceFactory, false)
    }
    fun addPending(instanceFactory: InstanceFactory<*>) {
        pendingFactories.add(instanceFactory)
    }

    fun put(mapping: String, factory: InstanceFactory<*>, override: Boolean) {
        // With override false, a duplicate key is passed to c_2.g0 and the existing factory stays
        // mapped.
        if (!override && factoriesByKey.contains(mapping))
            c_2.g0(factory, mapping)
        else factoriesByKey[mapping] = factory
    }
    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other == null || this::class != other::class) {
        false
    } else {
        id == (other as FactoryRegistry).id
    }
    override fun hashCode() = id.hashCode()
}
