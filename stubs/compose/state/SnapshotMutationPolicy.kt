// Stands in for Compose's SnapshotMutationPolicy (compose.state): when two values of a mutable state count as the same.
package compose.state

interface SnapshotMutationPolicy {
    fun equivalent(first: Any?, second: Any?): Boolean
}

/** Every write is a change. */
object NeverEqualPolicy : SnapshotMutationPolicy {
    override fun equivalent(first: Any?, second: Any?): Boolean = false
    override fun toString(): String = "NeverEqualPolicy"
}

/** Only the same instance is the same value. */
object ReferentialEqualityPolicy : SnapshotMutationPolicy {
    override fun equivalent(first: Any?, second: Any?): Boolean = first === second
    override fun toString(): String = "ReferentialEqualityPolicy"
}
