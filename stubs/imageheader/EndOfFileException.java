// Stands in for Glide's renamed image header end-of-stream error (imageheader.EndOfFileException): the stream ended before the bytes asked for.
package imageheader;

import java.io.IOException;

public class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
