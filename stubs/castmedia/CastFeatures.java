// Stands in for the Cast SDK's renamed feature list (castmedia.CastFeatures): the API features calls declare they need.
package castmedia;

import features.FeatureDescriptor;

public final class CastFeatures {
    public static final FeatureDescriptor clientAnalytics = new FeatureDescriptor("client_side_logging", 1L);

    private CastFeatures() {
    }
}
