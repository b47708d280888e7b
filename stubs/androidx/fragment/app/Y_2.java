// Stands in for the renamed FragmentManager's internals as the merged Java callbacks read them (androidx.fragment.app.Y_2 seen
// from Java; Kotlin code resolves Y_2 to the typealias of the served FragmentManager in RenamedFragment.kt, which Java cannot
// see): E, the permission requests launched, oldest first; c, the fragments by who.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Y_2 {
    public final ArrayDeque<U_2> E = new ArrayDeque<>();
    public final Store c = new Store();

    /** The fragments a manager holds, found by their who. */
    public static final class Store {
        private final List<F_2> fragments = new ArrayList<>();

        public void add(F_2 fragment) {
            fragments.add(fragment);
        }

        public void remove(F_2 fragment) {
            fragments.remove(fragment);
        }

        public F_2 findFragmentByWho(String who) {
            for (F_2 fragment : fragments) {
                if (fragment.mWho.equals(who)) {
                    return fragment;
                }
            }
            return null;
        }
    }
}
