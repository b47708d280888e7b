// Stands in for InputContentInfoCompat's renamed API-25 implementation (inputcontent.InputContentInfo): holds the platform InputContentInfo.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfo {
    public final android.view.inputmethod.InputContentInfo info;

    public InputContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new android.view.inputmethod.InputContentInfo(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
