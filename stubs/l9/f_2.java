// Stands in for Samsung SmartView SDK's MSFDSearchProvider (renamed l9.f_2): finds the configured Samsung TVs (see m_2).
package l9;

import android.content.Context;

public final class f_2 extends m_2 {
    public f_2(Context context, m_2.Listener listener) {
        super(context, listener, "msf");
    }
}
