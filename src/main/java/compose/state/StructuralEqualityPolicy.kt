/*
 * Treats two values as equivalent when the null-safe == reports them equal.
 */
package compose.state

public object StructuralEqualityPolicy : SnapshotMutationPolicy {
    override fun equivalent(first: Any?, second: Any?): Boolean = first == second
    override fun toString(): String = "StructuralEqualityPolicy"
}
