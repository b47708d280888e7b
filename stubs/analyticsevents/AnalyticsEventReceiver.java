// Stands in for Crashlytics' renamed analytics event receiver (analyticsevents.AnalyticsEventReceiver): told each analytics event.
package analyticsevents;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logAnalyticsEvent(String name, Bundle params);
}
