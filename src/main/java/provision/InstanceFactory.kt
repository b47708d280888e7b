package provision

/**
 * Hands out one kind of instance; each implementation decides whether it builds a new one per call.
 */
interface InstanceFactory {
    fun get(): Any
}
