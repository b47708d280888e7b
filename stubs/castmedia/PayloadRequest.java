// Stands in for a renamed Cast request holding the payload to send (castmedia.PayloadRequest).
package castmedia;

public class PayloadRequest {
    public final ParcelPayload payload;

    public PayloadRequest(ParcelPayload payload) {
        this.payload = payload;
    }
}
