/*
 * TaggedBase subtype with tag 6 whose actionFilter starts as "*".
 */
package app.receiver;

import app.base.TaggedBase;

public final class WildcardFilter extends TaggedBase implements ReceiverBinder {
    public String actionFilter = "*";

    public WildcardFilter() {
        super(6);
    }
}
