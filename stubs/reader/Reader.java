// Stands in for Glide's renamed image header Reader (reader.Reader): big-endian reads over image bytes.
package reader;

public interface Reader {
    short readUnsignedByte() throws ReadException;

    int readUnsignedShort() throws ReadException;

    /** Reads up to n bytes into array; the count read, or -1 at the end. */
    int read(byte[] array, int n) throws ReadException;

    long skip(long n) throws ReadException;
}
