// Stands in for the renamed BackStackRecord (androidx.fragment.app.a_2): a transaction on a fragment manager;
// j = replace, c = not on the back stack, e(allowStateLoss) = commit.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public a_2 j(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public a_2 c() {
        transaction.disallowAddToBackStack();
        return this;
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
