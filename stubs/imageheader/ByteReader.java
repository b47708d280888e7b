// Stands in for Glide's renamed image header Reader over a stream (imageheader.ByteReader): big-endian reads of image bytes.
package imageheader;

import java.io.IOException;

public interface ByteReader {
    /** One byte (0..255); EndOfFileException at the end. */
    short readByteOrThrow() throws IOException;

    int readUnsignedShort() throws IOException;

    /** Reads up to length bytes into buffer; the count read. */
    int readFully(byte[] buffer, int length) throws IOException;

    /** Skips up to count bytes; the count skipped. */
    long skipBytes(long count) throws IOException;
}
