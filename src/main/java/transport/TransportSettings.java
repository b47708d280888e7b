/*
 * Plain holder of a handler with minimum and maximum sizes; it has no logic.
 */
package transport;

import handlers.Handler;

public final class TransportSettings {

    public Handler handler;
    public int minSize;
    public int maxSize;
}
