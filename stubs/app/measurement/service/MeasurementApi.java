// Stands in for Analytics for Firebase's renamed measurement interface (app.measurement.service.MeasurementApi), which the event bridge
// implements: log events, read screen and app ids, user properties.
package app.measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void clearSession(String name);

    int countUserProperties(String name);

    void endSession(String name);

    List getConditionalUserProperties(String name, String prefix);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    long getCurrentTimeMillis();

    String getGmpAppId();

    Map getUserProperties(String name, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle bundle);

    void logEventInternal(String origin, String name, Bundle bundle);

    void setDefaultEventParameters(Bundle bundle);
}
