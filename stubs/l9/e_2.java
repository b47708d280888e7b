// Stands in for Samsung SmartView SDK's MDNSSearchProvider (renamed l9.e_2): finds the configured Samsung TVs (see m_2).
package l9;

import android.content.Context;

public final class e_2 extends m_2 {
    public e_2(Context context, m_2.Listener listener) {
        super(context, listener, "mdns");
    }
}
