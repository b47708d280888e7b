// Stands in for FragmentManager's renamed LaunchedFragmentInfo (androidx.fragment.app.U_2): the fragment (by who, a) that
// launched a request and its request code (d).
package androidx.fragment.app;

public final class U_2 {
    public final String a;
    public final int d;

    public U_2(String who, int requestCode) {
        this.a = who;
        this.d = requestCode;
    }
}
