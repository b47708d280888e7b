// Stand-in for com.google.android.gms.common.api.Releasable under the renamed name the code uses.
package lifecycle;

public interface Releasable {
    void release();
}
