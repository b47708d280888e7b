// Stands in for a renamed back-press callback (androidx.fragment.app.P_2) registered by the screens (kinds 4, 6, 7): a back
// press goes on to the default handling (the activity finishes or the fragment back stack pops).
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public final class P_2 extends OnBackPressedCallback {
    private final int kind;
    private final Object owner;

    public P_2(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        ComponentActivity activity = null;
        if (owner instanceof ComponentActivity) activity = (ComponentActivity) owner;
        else if (owner instanceof Fragment) activity = ((Fragment) owner).getActivity();
        if (activity == null) return;
        // Step aside and let the dispatcher's next callback, or the activity's default, handle it.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
