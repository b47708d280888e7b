// Stands in for a renamed mutable pair (pairs.ValuePair, Lottie's MutablePair style): a reusable pair of values; kind is
// the role the caller gave it.
package pairs;

import java.util.Objects;

public final class ValuePair {
    public final int kind;
    public Object first;
    public Object second;

    public ValuePair(int kind) {
        this.kind = kind;
    }

    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValuePair)) return false;
        ValuePair other = (ValuePair) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
