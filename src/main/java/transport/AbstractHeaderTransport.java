/*
 * Adapts the protocol read/write interface to raw HTTP header text. Structural calls (struct,
 * field, set, map, list and message begin/end) do nothing or return null. The boolean, integer,
 * double and binary reads and the boolean and integer writes throw ProtocolException, so only
 * strings carry data. readString builds one header block: a subclass first consumes the start line
 * through readStartLine, then readHeaderLines continues from the state that method returns until
 * CR LF CR LF ends the headers. writeString sends the text as UTF-8 straight to the wrapped
 * transport.
 */
package transport;

import app.tasks.HowToUseEntryPoint;

import com.google.android.gms.internal.ads.Dz;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Superclass for protocols that read HTTP headers.
 */
public abstract class AbstractHeaderTransport extends protocol.Protocol {
    /**
     * Scratch space for transport reads, shared with subclasses. readHeaderLines uses only byte 0,
     * but HeaderReader reads 8 bytes at once into it, which sets this length.
     */
    public final byte[] buffer = new byte[8];

    public AbstractHeaderTransport(wire.Transport inner) {
        super(12, inner);
    }

    @Override
    public final HowToUseEntryPoint readStructBegin() {
        return new HowToUseEntryPoint(5);
    }

    @Override
    public final void readStructEnd() {
    }

    @Override
    public final protocoltypes.FieldHeader readFieldBegin() {
        return null;
    }

    @Override
    public final void readFieldEnd() {
    }

    @Override
    public final protocoltypes.ListHeader readSetBegin() {
        return null;
    }

    @Override
    public final void readSetEnd() {
    }

    @Override
    public final protocoltypes.MapHeader readMapBegin() {
        return null;
    }

    @Override
    public final void readMapEnd() {
    }

    @Override
    public final protocoltypes.ListHeader readListBegin() {
        return null;
    }

    @Override
    public final void readListEnd() {
    }

    @Override
    public final Dz readMessageBegin() {
        return null;
    }

    @Override
    public final void readMessageEnd() {
    }

    @Override
    public final boolean readBool() throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot read boolean from headers");
    }

    @Override
    public final byte readByte() throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot read byte from headers");
    }

    @Override
    public final short readI16() throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot read i16 from headers");
    }

    @Override
    public final int readI32() throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot read i32 from headers");
    }

    @Override
    public final long readI64() throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot read i64 from headers");
    }

    @Override
    public final double readDouble() throws protocoltypes.ProtocolException {
        // readI64 always throws, so this never returns a value and surfaces the "Cannot read i64"
        // ProtocolException.
        return Double.longBitsToDouble(readI64());
    }

    @Override
    public final byte[] readBinary() throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot read binary data from headers");
    }

    @Override
    public final String readString() throws errors.CodecException {
        try {
            // 200 is only the initial capacity; the stream grows as bytes are appended.
            final ByteArrayOutputStream str =
                    new ByteArrayOutputStream(200);
            // The start line is read first because its return value chooses the scanner's starting
            // state. Both calls append to the same stream, so the result holds the start line and
            // headers with their line endings.
            readHeaderLines(str, readStartLine(str));
            // Decoding happens once the whole block is buffered, so multi-byte UTF-8 characters
            // split across single-byte reads still decode correctly.
            return str.toString("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new errors.CodecException("JVM does not support UTF-8");
        }
    }

    public abstract int readStartLine(ByteArrayOutputStream str)
            throws protocoltypes.ProtocolException, wire.TransportException;

    /**
     * Reads one byte at a time, appends each to str, and returns right after the CR LF CR LF that
     * ends the header block. start is 0 when none of that sequence has been seen yet, and 2 when a
     * CR LF has just been consumed.
     */
    public final void readHeaderLines(final ByteArrayOutputStream str, final int start)
            throws errors.CodecException {
        int state = start;
        // Caps this scan at 8192 bytes; if no terminator has appeared by then, the loop ends and
        // ProtocolException follows.
        for (int i = 0; i < 8192; ++i) {
            ((wire.Transport) inner).readAll(buffer, 1);
            str.write(buffer, 0, 1);

            // finite state machine
            switch (state) {
                // State 0 waits for a CR; any other byte keeps the state.
                case 0:
                    if (buffer[0] == '\r') {
                        state = 1;
                    }
                    continue;

                // A CR has been seen: LF completes a line end (state 2), and any other byte
                // restarts the search.
                case 1:
                    if (buffer[0] == '\n') {
                        state = 2;
                    } else {
                        state = 0;
                    }
                    continue;

                // A line has just ended, so a CR may begin the blank line. Any other byte starts a
                // new header line. Example from state 0 on "Host: x\r\n\r\n": the states go 1, 2,
                // 3, and the method returns on the final LF.
                case 2:
                    if (buffer[0] == '\r') {
                        state = 3;
                    } else {
                        state = 0;
                    }
                    continue;

                case 3:
                    if (buffer[0] == '\n') {
                        // The final LF has already been written to str, so the returned text ends
                        // with the blank line.
                        return; // end of headers
                    } else {
                        state = 0;
                    }
                    continue;

                default:
                    // Reached only when start lies outside 0 to 3, since the loop assigns no other
                    // state.
                    throw new errors.CodecException("Unknown state reading header");
            }
        }

        // blew through caps on total size of headers
        throw new protocoltypes.ProtocolException("Header data too long.");
    }

    /**
     * Structural writes emit nothing, so callers can frame a message while only writeString
     * produces bytes.
     */
    @Override
    public final void writeMessageBegin(final Dz message) {
    }

    @Override
    public final void writeMessageEnd() {
    }

    @Override
    public final void writeStructBegin() {
    }

    @Override
    public final void writeStructEnd() {
    }

    @Override
    public final void writeFieldBegin(final protocoltypes.FieldHeader field) {
    }

    @Override
    public final void writeFieldEnd() {
    }

    @Override
    public final void writeFieldStop() {
    }

    @Override
    public final void writeMapBegin(final protocoltypes.MapHeader map) {
    }

    @Override
    public final void writeMapEnd() {
    }

    @Override
    public final void writeListBegin(final protocoltypes.ListHeader list) {
    }

    @Override
    public final void writeListEnd() {
    }

    @Override
    public final void writeBool(final boolean b) throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot write boolean to headers");
    }

    @Override
    public final void writeI16(final short i16) throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot write i16 to headers");
    }

    @Override
    public final void writeI32(final int i32) throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot write i32 to headers");
    }

    @Override
    public final void writeI64(final long i64) throws protocoltypes.ProtocolException {
        throw new protocoltypes.ProtocolException("Cannot write i64 to headers");
    }

    @Override
    public final void writeString(final String str) throws errors.CodecException {
        try {
            // The limit counts UTF-16 chars, not encoded bytes, so an 8192-char string of
            // multi-byte characters can encode to more than 8192 bytes.
            if (str.length() > 8192) {
                throw new errors.CodecException("String write contains more than max chars. Size:"
                        + str.length() + ". Max:8192");
            }

            // This fails only if the JVM lacks UTF-8, which is mapped to a CodecException below.
            final byte[] bytes = str.getBytes("UTF-8");
            ((wire.Transport) inner).write(bytes, 0, bytes.length);
        } catch (final UnsupportedEncodingException e) {
            throw new errors.CodecException("JVM does not support UTF-8");
        }
    }
}
