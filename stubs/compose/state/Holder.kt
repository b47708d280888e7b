// Stands in for Compose's SnapshotMutableStateImpl (renamed compose.state.Holder): a value whose writes count only when the policy
// says the new value differs; listeners hear each counted write.
package compose.state

open class Holder(value: Any?, val policy: SnapshotMutationPolicy) {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Any?) -> Unit>()

    var value: Any? = value
        set(newValue) {
            if (!policy.equivalent(field, newValue)) {
                field = newValue
                for (listener in listeners) listener(newValue)
            }
        }

    fun addListener(listener: (Any?) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Any?) -> Unit) {
        listeners.remove(listener)
    }

    override fun toString(): String = "MutableState(value=$value)@${hashCode()}"
}
