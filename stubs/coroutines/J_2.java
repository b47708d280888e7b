// Stands in for the renamed kotlinx.coroutines StateFlowKt (coroutines.J_2): B = MutableStateFlow(value); the state reads and writes as w0/x0, getValue/setValue, update.
package coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class J_2 {
    private J_2() {}

    public static <T> State B(T value) {
        return new State(StateFlowKt.MutableStateFlow(value));
    }

    /** A mutable state flow seen without its type, as the renamed code uses it. */
    public static final class State {
        private final MutableStateFlow<Object> flow;

        @SuppressWarnings("unchecked")
        State(MutableStateFlow<?> flow) {
            this.flow = (MutableStateFlow<Object>) flow;
        }

        public MutableStateFlow<Object> getFlow() { return flow; }

        public Object getValue() { return flow.getValue(); }

        public void setValue(Object value) { flow.setValue(value); }

        public Object w0() { return flow.getValue(); }

        public void x0(Object value) { flow.setValue(value); }

        public void update(Object value) { flow.setValue(value); }
    }
}
