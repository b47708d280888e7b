// Stands in for a renamed library helper (app.limits.SizeLimits): a pair of size limits, the usual and the largest.
package app.limits;

public final class SizeLimits {
    public final int size;
    public final int maxSize;

    public SizeLimits(int size, int maxSize) {
        this.size = size;
        this.maxSize = maxSize;
    }
}
