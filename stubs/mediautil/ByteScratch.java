// Stands in for media3's renamed ParsableByteArray (mediautil.ByteScratch): a byte array (data) read big-endian from a position.
package mediautil;

public final class ByteScratch {
    public byte[] data;
    private int position;

    public ByteScratch(int limit) {
        this.data = new byte[limit];
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("position " + position + " out of 0.." + data.length);
        }
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    /** Three bytes as an unsigned big-endian value. */
    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    /** Four bytes of seven significant bits each (an ID3 synchsafe integer). */
    public int readSynchSafeInt() {
        int b1 = data[position] & 0x7F;
        int b2 = data[position + 1] & 0x7F;
        int b3 = data[position + 2] & 0x7F;
        int b4 = data[position + 3] & 0x7F;
        position += 4;
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }
}
