// Stand-in for the Google Mobile Ads SDK's overlay error (renamed runtime.OverlayException): an ad view cannot be
// shown as an overlay.
package runtime;

public class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
