/*
 * TaggedBase subtype with tag 6 that carries a mutable action string.
 */
package app.receiver;

import app.base.TaggedBase;

public final class FilterHolder extends TaggedBase implements FilterCallbacks {

    public String action;

    public FilterHolder() {
        super(6);
    }
}
