package coroutines

import compose.state.ParcelableMutableState
import compose.state.SnapshotMutationPolicy

/** Makes the screens' saveable state holders. */
object StateFactory {
    /** Values that are equal count as the same, so writing an equal value is no change. */
    private object StructuralEqualityPolicy : SnapshotMutationPolicy {
        override fun equivalent(first: Any?, second: Any?): Boolean = first == second
        override fun toString(): String = "StructuralEqualityPolicy"
    }

    /** A state holding [value], changed only by writes of a different value. */
    @JvmStatic
    fun createState(value: Any?): ParcelableMutableState = ParcelableMutableState(value, StructuralEqualityPolicy)
}
