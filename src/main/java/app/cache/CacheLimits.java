/*
 * Holds the shared default SizeLimits of 4096 by 4096.
 */
package app.cache;

import app.limits.SizeLimits;

public abstract class CacheLimits {
    public static final SizeLimits DEFAULT_CACHE = new SizeLimits(4096, 4096);

    static {
        new SizeLimits(2048, 65535);
    }
}
