// Stands in for media3's renamed Id3Decoder (metadata.Id3Parser): decodes a whole ID3 tag, keeping the frames the predicate accepts; hands on to media3's Id3Decoder.
package metadata;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import mediacommon.Id3Metadata;

public final class Id3Parser {
    private final Id3Decoder decoder;

    public Id3Parser(Id3Decoder.FramePredicate framePredicate) {
        this.decoder = new Id3Decoder(framePredicate);
    }

    /** The frames of the tag in the first size bytes of data, or null when it is not a valid ID3 tag. */
    public Id3Metadata decode(byte[] data, int size) {
        Metadata metadata = decoder.decode(data, size);
        return metadata == null ? null : new Id3Metadata(metadata);
    }
}
