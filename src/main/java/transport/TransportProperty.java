package transport;

/**
 * Property keys that can be in a TransportProperties.
 */
public enum TransportProperty {
    /**
     * Priority of the transport.
     */
    PRIORITY("priority"),
    /**
     * toString returns the name string, not the constant name, so DATA_CHANNEL prints as
     * dataChannel.
     */
    DATA_CHANNEL("dataChannel"),
    DATA_CHANNEL_RELIABILITY("dataChannelReliability");

    /**
     * Store of the property name as a String.
     */
    public final String name;

    /**
     * Create a TransportProperty with the given name.
     */
    TransportProperty(final String str) {
        this.name = str;
    }

    /**
     * Get the name of this transport property.
     */
    @Override
    public String toString() {
        return name;
    }
}
