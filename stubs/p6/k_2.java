// Stands in for the Cast SDK's LaunchOptions (renamed p6.k_2): how the receiver app is launched; relaunchIfRunning false, no language.
package p6;

public final class k_2 {
    public boolean a;
    public String b;

    public k_2() {
        this.a = false;
        this.b = null;
    }
}
