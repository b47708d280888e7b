package transport;

import java.util.HashMap;

/**
 * Type safe way to manipulate properties map for TransportFactories.
 */
public final class TransportProperties implements Comparable {

    /**
     * The actual properties.
     */
    public final HashMap properties = new HashMap();

    /**
     * The priority of this transport; 10 when none is set.
     */
    public int getPriority() {
        // A value that is missing or is not an Integer both give the default of 10.
        if (properties.containsKey(TransportProperty.PRIORITY)) {
            final Object priority = properties.get(TransportProperty.PRIORITY);
            if (priority instanceof Integer) {
                return (Integer)priority;
            }
        }
        return 10;
    }

    /**
     * Compare by priority.
     */
    @Override
    public int compareTo(final Object obj) {
        final TransportProperties other = (TransportProperties)obj;
        // Lower priority sorts first. A difference beyond int range wraps and flips the sign.
        return this.getPriority() - other.getPriority();
    }

}
