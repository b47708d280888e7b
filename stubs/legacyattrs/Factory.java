// Stands in for AudioAttributesCompat's renamed legacy builder (legacyattrs.Factory): the usage and content type kept as plain values.
package legacyattrs;

public final class Factory {
    public final int usage;
    public final int contentType;

    public Factory(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}
