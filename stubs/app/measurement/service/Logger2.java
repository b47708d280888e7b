// Stands in for Analytics for Firebase's renamed log level check (app.measurement.service.Logger2): whether a level is logged under its tag.
package app.measurement.service;

import android.util.Log;

public class Logger2 {
    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }
}
