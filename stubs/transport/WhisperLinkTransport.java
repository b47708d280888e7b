// Stands in for Whisperplay's TWhisperLinkTransport (transport.WhisperLinkTransport): a connection on a channel. On open, the server side reads the peer's
// HTTP-style request header and answers "HTTP/1.1 200 OK"; a header naming another channel is refused with 404. Data then passes through.
package transport;

public final class WhisperLinkTransport extends wire.Transport {
    private final wire.Transport inner;
    public final Object device;
    public final Object description;
    public final Object callback;
    public final Object connectionInfo;
    public final boolean client;
    public final String channel;
    public final Object serviceId;
    public final boolean reliable;
    public final Object securityInfo;
    public final int timeout;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    private volatile boolean opened;
    public volatile String requestHeader;

    public WhisperLinkTransport(wire.Transport inner, Object device, Object description, Object callback, Object connectionInfo,
                                boolean client, String channel, Object serviceId, boolean reliable, Object securityInfo,
                                int timeout, Object extra1, Object extra2, Object extra3) {
        this.inner = inner;
        this.device = device;
        this.description = description;
        this.callback = callback;
        this.connectionInfo = connectionInfo;
        this.client = client;
        this.channel = channel;
        this.serviceId = serviceId;
        this.reliable = reliable;
        this.securityInfo = securityInfo;
        this.timeout = timeout;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public boolean isOpen() {
        return opened && inner.isOpen();
    }

    @Override
    public void open() throws wire.TransportException {
        if (!inner.isOpen()) inner.open();
        if (client) {
            byte[] req = ("POST /whisperlink HTTP/1.1\r\nx-amzn-channel: " + channel + "\r\n\r\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            inner.write(req, 0, req.length);
            inner.flush();
            String response = readHeader();
            int code = statusOf(response);
            if (code != 200) throw new status.StatusCodeException(code, "Connection refused: " + response.split("\r\n")[0]);
        } else {
            String header = readHeader();
            requestHeader = header;
            String asked = headerValue(header, "x-amzn-channel");
            if (channel != null && asked != null && !asked.equals(channel)) {
                writeStatus("404 Not Found");
                throw new status.StatusCodeException(404, "No such channel: " + asked);
            }
            writeStatus("200 OK");
        }
        opened = true;
    }

    /** Reads up to and including the blank line that ends an HTTP-style header (at most 8192 bytes). */
    private String readHeader() throws wire.TransportException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(200);
        byte[] one = new byte[1];
        int matched = 0;
        while (out.size() < 8192) {
            inner.readAll(one, 1);
            out.write(one[0]);
            byte want = (matched % 2 == 0) ? (byte) '\r' : (byte) '\n';
            matched = one[0] == want ? matched + 1 : (one[0] == '\r' ? 1 : 0);
            if (matched == 4) return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
        throw new status.StatusCodeException(431, "Header data too long");
    }

    private void writeStatus(String status) throws wire.TransportException {
        byte[] resp = ("HTTP/1.1 " + status + "\r\n\r\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        inner.write(resp, 0, resp.length);
        inner.flush();
    }

    private static int statusOf(String response) {
        String[] parts = response.split(" ", 3);
        try {
            return parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 500;
        } catch (NumberFormatException e) {
            return 500;
        }
    }

    private static String headerValue(String header, String name) {
        for (String line : header.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) return line.substring(colon + 1).trim();
        }
        return null;
    }

    @Override
    public void close() {
        opened = false;
        inner.close();
    }

    @Override
    public void flush() throws wire.TransportException {
        inner.flush();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws wire.TransportException {
        return inner.read(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws wire.TransportException {
        inner.write(buf, off, len);
    }
}
