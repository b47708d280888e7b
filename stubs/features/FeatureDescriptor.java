// Stand-in for com.google.android.gms.common.Feature under the renamed name the code uses: an API feature and its version.
package features;

public class FeatureDescriptor {
    public final String name;
    public final long version;

    public FeatureDescriptor(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
