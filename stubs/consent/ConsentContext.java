// Stand-in for the UMP consent SDK's request context (renamed consent.ConsentContext): the consent store, the
// dispatcher and the subscriber storage actions go to.
package consent;

public class ConsentContext {
    public final ConsentStore store;
    public final Dispatcher dispatcher;
    public final Subscriber subscriber;

    public ConsentContext(ConsentStore store, Dispatcher dispatcher, Subscriber subscriber) {
        this.store = store;
        this.dispatcher = dispatcher;
        this.subscriber = subscriber;
    }
}
