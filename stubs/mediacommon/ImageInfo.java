// Stands in for media3's renamed Format as the image decoder factory reads it (mediacommon.ImageInfo): the sample MIME type.
package mediacommon;

public final class ImageInfo {
    public final String mimeType;

    public ImageInfo(String mimeType) {
        this.mimeType = mimeType;
    }
}
