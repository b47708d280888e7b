// Stands in for media3's renamed Metadata as the ID3 peeker returns it (mediacommon.Id3Metadata): the decoded entries.
package mediacommon;

import androidx.media3.common.Metadata;

public final class Id3Metadata {
    public final Metadata metadata;

    public Id3Metadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /** The number of decoded frames. */
    public int length() {
        return metadata.length();
    }

    /** The decoded frame at index i. */
    public Metadata.Entry get(int i) {
        return metadata.get(i);
    }
}
