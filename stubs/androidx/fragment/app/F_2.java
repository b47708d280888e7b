// Stands in for the renamed androidx Fragment (androidx.fragment.app.F_2): the served Fragment with the renamed members the
// code calls: y = onCreate step, F = onStart step, B = onDestroyView step, N = requireActivity, O = requireContext,
// f = getActivity, g = getParentFragmentManager, o = the view's lifecycle owner, E = onRequestPermissionsResult.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class F_2 extends Fragment {
    public F_2() {
        super();
    }

    public F_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        F();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        B();
    }

    /** Runs when the fragment is created. */
    public void y(Bundle savedInstanceState) {}

    /** Runs when the fragment starts. */
    public void F() {}

    /** Runs when the fragment's view is destroyed. */
    public void B() {}

    public final FragmentActivity N() {
        return requireActivity();
    }

    public final Context O() {
        return requireContext();
    }

    /** The result of a permission request this fragment made (onRequestPermissionsResult). */
    @SuppressWarnings("deprecation")
    public void E(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final FragmentActivity f() {
        return getActivity();
    }

    /** The fragment manager this fragment is added to (getParentFragmentManager). */
    public final FragmentManager g() {
        return getParentFragmentManager();
    }

    /** The lifecycle owner of the fragment's view (only while it has one). */
    public final q0_2 o() {
        return new q0_2(getViewLifecycleOwner());
    }
}
