// Stands in for Play services' TaskApiCall (renamed apicall.TaskCall): the remote call to run, the features it needs, whether
// resolution is automatic, and the method key it is logged under.
package apicall;

import features.FeatureDescriptor;

public final class TaskCall {
    public final RemoteCall call;
    public final FeatureDescriptor[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public TaskCall(RemoteCall call, FeatureDescriptor[] features, boolean autoResolve, int methodKey) {
        if (call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        this.call = call;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
