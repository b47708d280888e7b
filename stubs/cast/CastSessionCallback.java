// Stands in for the Cast SDK's renamed client callbacks (cast.CastSessionCallback): the API client the receiver's updates are applied to.
package cast;

public class CastSessionCallback {
    public final MiraCastDetailEntryPoint client;

    public CastSessionCallback(MiraCastDetailEntryPoint client) {
        this.client = client;
    }
}
