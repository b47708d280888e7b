package transport;

import server.PermissionChecker;

/**
 * Server transport that wraps each connection accepted by the underlying
 * server transport in a WhisperLinkTransport on the given channel.
 */
public final class WhisperLinkServerTransport extends ActivityResultRegistry {

    /**
     * The channel that accepted connections use.
     */
    public final String channel;
    /**
     * Passed on to each accepted WhisperLinkTransport.
     */
    public final boolean reliable;

    /**
     * Create the server transport on top of the given server transport.
     */
    public WhisperLinkServerTransport(final PermissionChecker pcm, final String chan, final boolean reliable) {
        super(pcm);
        this.channel = chan;
        this.reliable = reliable;
    }

    /**
     * Accepts a connection from the underlying server transport and opens a
     * WhisperLinkTransport on it; the underlying transport is closed on
     * unexpected failures.
     */
    @Override
    public wire.Transport accept()
            throws wire.TransportException {
        // Wraps each accepted connection on the configured channel, passing the reliable flag
        // through.
        logging.Log.debug("TWhisperLinkServerTransport",
                "WL Transport AcceptImpl chan=" + channel, null);
        try {
            final WhisperLinkTransport ret = new WhisperLinkTransport(delegate.acceptConnection(),
                    null, null, null, null,
                    false, channel, null, reliable, null, 0, null, null, null);
            try {
                // If open fails, the wrapper is closed before the exception is rethrown; a
                // StatusCodeException keeps its status code.
                ret.open();
                return ret;
            } catch (final status.StatusCodeException e) {
                logging.Log.warning("TWhisperLinkServerTransport",
                        "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept",
                        e);
                ret.close();
                throw new status.StatusCodeException(e.code, e);
            } catch (final wire.TransportException e) {
                logging.Log.warning("TWhisperLinkServerTransport",
                        "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept",
                        e);
                ret.close();
                throw new wire.TransportException(e);
            }
        } catch (final status.StatusCodeException e) {
            throw e;
        } catch (final wire.TransportException e) {
            throw e;
        } catch (final Exception e) {
            logging.Log
                    .debug("TWhisperLinkServerTransport", "Problem accepting connection", e);
            // A failure while closing is swallowed, so the original exception is what propagates.
            try {
                delegate.close();
            } catch (final Exception e1) {
                // ignored
            }
            throw new wire.TransportException(e);
        }
    }

}
