// Stand-in for Firebase Remote Config's fetch response (renamed internal).
package app.config;

public final class FetchResponse {
    /** 0: fetched from the backend. */
    public final int status;
    public final ConfigContainer container;

    public FetchResponse(int status, ConfigContainer container) {
        this.status = status;
        this.container = container;
    }
}
