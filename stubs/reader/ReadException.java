// Stands in for Glide's renamed image header reader end-of-data error (reader.ReadException): fewer bytes left than asked for.
package reader;

import java.io.IOException;

public class ReadException extends IOException {
    public ReadException() {
        super("Unexpected end of data");
    }
}
