/*
 * Declares the CLIENT_TELEMETRY ApiFeature and a one-element array holding it.
 */
package app.telemetry;

import app.feature.ApiFeature;

public abstract class ClientTelemetryTypes {
    public static final ApiFeature clientTelemetry = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] types = {clientTelemetry};
}
