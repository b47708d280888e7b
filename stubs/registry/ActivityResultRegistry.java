// Stands in for a renamed ID3 frame predicate (registry.ActivityResultRegistry, a merged lambda class chosen by kind): which frames an ID3 decode keeps.
// Every kind keeps all frames (no frame kind of the tag is known to be dropped by the callers).
package registry;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class ActivityResultRegistry implements Id3Decoder.FramePredicate {
    public final int kind;

    public ActivityResultRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
