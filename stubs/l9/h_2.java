// Stands in for a renamed Samsung SmartView search task (l9.h_2): mode 0 starts the provider for the search, mode 1 stops it.
package l9;

public final class h_2 implements Runnable {
    private final l_2 search;
    private final m_2 provider;
    private final int mode;

    public h_2(l_2 search, m_2 provider, int mode) {
        this.search = search;
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            provider.start();
            search.providerDone();
        } else {
            provider.stop();
        }
    }
}
