// Stands in for a renamed Samsung SmartView standby-list reporter (r.n_2): hands remembered TVs to the search's listener.
package r;

import android.content.Context;

public final class n_2 {
    private final l9.p_2 handler;
    private final Context context;
    private final l9.m_2.Listener listener;

    public n_2(l9.p_2 handler, Context context, l9.m_2.Listener listener) {
        this.handler = handler;
        this.context = context;
        this.listener = listener;
    }

    public void report(l9.n_2 service) {
        if (listener != null) listener.onFound(service);
    }
}
