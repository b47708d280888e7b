// Stand-in for a renamed Play services wrapper that releases what it holds.
package wrappers;

import lifecycle.Releasable;

public class ReleasingWrapper {
    public Releasable inner;

    public ReleasingWrapper(Releasable inner) {
        this.inner = inner;
    }
}
