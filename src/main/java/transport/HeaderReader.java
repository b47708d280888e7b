/*
 * Reads the start line of an HTTP message into the stream that readString passes in, and returns
 * the scanner state for readHeaderLines. For requests it stops after the version, before the
 * line's CR LF, and returns 0. For responses it reads through the status line's CR LF and returns
 * 2, so one more blank line ends the headers.
 */
package transport;

import java.io.ByteArrayOutputStream;

/**
 * Reads the start line of an HTTP request (mode 0) or of an HTTP response
 * (any other mode).
 */
public final class HeaderReader extends AbstractHeaderTransport {

    /**
     * 0 selects request parsing; any other value selects response parsing.
     */
    public final int mode;

    public HeaderReader(final wire.Transport trans, final int m) {
        super(trans);
        this.mode = m;
    }

    @Override
    public final int readStartLine(final ByteArrayOutputStream str)
            throws protocoltypes.ProtocolException, wire.TransportException {
        switch (mode) {
            case 0: {
                ((wire.Transport) inner).readAll(buffer, 1);
                // Only the first letter is checked, so any method beginning with P or G passes
                // here.
                if (buffer[0] != 'P' && buffer[0] != 'G') {
                    throw new UnexpectedByteException(
                            buffer[0],
                            "HTTP request must start with POST or GET"
                    );
                }
                str.write(buffer, 0, 1);

                int spaces = 0;
                int uriSize = 0;
                // Consumes the rest of the method, the URI and both spaces. For "GET /a HTTP/1.1"
                // it stops right after "/a ".
                while (spaces != 2) {
                    ((wire.Transport) inner).readAll(buffer, 1);
                    if (buffer[0] == ' ') {
                        spaces++;
                    }
                    str.write(buffer, 0, 1);
                    // Counts every byte after the first letter, spaces included, so "ET /a " gives
                    // 6. A count above 264 ends the read with status 414.
                    if (++uriSize > 264) {
                        throw new status.StatusCodeException(414, "URI too long when reading HTTP header");
                    }
                }
                ((wire.Transport) inner).readAll(buffer, 8);
                // These eight bytes are taken as the version, for example "HTTP/1.1", without
                // checking their content.
                str.write(buffer, 0, 8);
                // The request line's CR LF is still unread, so header scanning starts from state
                // 0.
                return 0;
            }

            default: {
                ((wire.Transport) inner).readAll(buffer, 1);
                if (buffer[0] != 'H') {
                    throw new UnexpectedByteException(
                            buffer[0],
                            "Response header must start with HTTP"
                    );
                }
                str.write(buffer, 0, 1);
                ((wire.Transport) inner).readAll(buffer, 8);
                // Together with the 'H', these nine bytes cover "HTTP/1.1 ", up to the status
                // code.
                str.write(buffer, 0, 8);
                int state = 0; // looks for the end of the status line
                // Scans at most 8191 more bytes for the CR LF that ends the status line.
                for (int respLength = 1; respLength < 8192; respLength++) {
                    ((wire.Transport) inner).readAll(buffer, 1);
                    str.write(buffer, 0, 1);
                    if (state == 0) {
                        // state 0 is look for \r
                        if (buffer[0] == '\r') {
                            state = 1;
                        }
                    } else if (state == 1) {
                        // state 1 look for \n
                        if (buffer[0] == '\n') {
                            // done reading initial lines.
                            return 2;
                        } else {
                            // something is wrong, go back to state 0
                            state = 0;
                        }
                    } else {
                        throw new protocoltypes.ProtocolException("Unknown state reading header.");
                    }
                }
                throw new protocoltypes.ProtocolException("Response header text too long");

            }
        }
    }
}
