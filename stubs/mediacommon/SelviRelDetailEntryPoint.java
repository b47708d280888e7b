// Stands in for media3's renamed MimeTypes helpers (mediacommon.SelviRelDetailEntryPoint): isImage hands on to media3's MimeTypes.
package mediacommon;

import androidx.media3.common.MimeTypes;

public final class SelviRelDetailEntryPoint {
    private SelviRelDetailEntryPoint() {
    }

    /** Whether the MIME type is an image type ("image/..."). */
    public static boolean isImage(String mimeType) {
        return MimeTypes.isImage(mimeType);
    }
}
