// Stands in for Firebase transport's renamed TransportRuntime (transport.TransportHub): factories of named event transports for a
// destination. No backend here: each event sent is encoded by its transformer and logged.
package transport;

import android.content.Context;
import android.util.Log;
import destinations.Destinations;
import encoding.Encoding;

public final class TransportHub {
    private static volatile TransportHub instance;

    private final Context context;

    private TransportHub(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportHub.class) {
                if (instance == null) {
                    instance = new TransportHub(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
    }

    public static TransportHub getInstance() {
        TransportHub hub = instance;
        if (hub == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return hub;
    }

    public Factory newFactory(Destinations destination) {
        return new Factory(destination);
    }

    /** Turns an event into the bytes a transport sends. */
    public interface Transformer {
        byte[] apply(Object event);
    }

    /** Makes the transports of one destination. */
    public static final class Factory {
        public final Destinations destination;

        Factory(Destinations destination) {
            this.destination = destination;
        }

        public Transport getTransport(String name, Encoding encoding, Transformer transformer) {
            return new Transport(name, encoding, transformer, destination);
        }
    }

    /** A named event stream; send encodes an event and logs it. */
    public static final class Transport {
        public final String name;
        public final Encoding encoding;
        private final Transformer transformer;
        public final Destinations destination;

        Transport(String name, Encoding encoding, Transformer transformer, Destinations destination) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
            this.destination = destination;
        }

        public void send(Object event, int code) {
            byte[] bytes = transformer.apply(event);
            Log.d("TransportRuntime", name + " event " + code + ": " + bytes.length + " bytes (" + encoding.name + ") to " + destination.name);
        }
    }
}
