// Stands in for media3's renamed image decoder factory support check (listeners.ClickListener): the renderer support of an image format.
package listeners;

import mediacommon.ImageInfo;

public interface ClickListener {
    int getImageType(ImageInfo imageInfo);
}
