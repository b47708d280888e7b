// Stands in for a renamed DI-built graph (inject.AppGraph): the application and the dependencies its factory provided.
package inject;

import android.app.Application;

public final class AppGraph {
    public final Application application;
    public final Session session;
    public final Gateway gateway;
    public final Options options;
    public final Provider provider;

    public AppGraph(Application application, Session session, Gateway gateway, Options options, Provider provider) {
        this.application = application;
        this.session = session;
        this.gateway = gateway;
        this.options = options;
        this.provider = provider;
    }
}
