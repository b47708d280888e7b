// Stands in for a renamed RemoteMediaClient request (r6.k_2): request 2 pauses, 4 plays the media of the client.
package r6;

public final class k_2 {
    private final i_2 client;
    private final int request;

    public k_2(i_2 client, int request) {
        this.client = client;
        this.request = request;
    }

    i_2.Result run() {
        switch (request) {
            case 2: return client.pause();
            case 4: return client.play();
            default: return i_2.t();
        }
    }
}
