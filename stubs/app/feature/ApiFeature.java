// Stand-in for com.google.android.gms.common.Feature under a second renamed name: a feature named without a version.
package app.feature;

import features.FeatureDescriptor;

public final class ApiFeature extends FeatureDescriptor {
    /** Version -1: none given. */
    public ApiFeature(String name) {
        super(name, -1L);
    }
}
