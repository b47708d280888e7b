// Stands in for the App Set ID client (renamed appset.AppSetIdClient): fallback, the local source asked when Play services cannot answer.
package appset;

import tasks.Task;

public class AppSetIdClient {
    public final Fallback fallback;

    public AppSetIdClient(Fallback fallback) {
        this.fallback = fallback;
    }

    /** A source of the app set ID information. */
    public interface Fallback {
        Task fetchInfo();
    }
}
