// The screens' back-press callback under the renamed name they register (androidx.fragment.app.P_2), by kind:
// 6 = a ViewBindingActivity's back handler (onContentReady), 7 = a ViewBindingFragment's (onViewBound);
// any other kind (4, the mirroring hub) goes on to the default handling (the activity finishes).
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import app.player.ViewBindingActivity;
import app.player.ViewBindingFragment;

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
        if (kind == 6) {
            ((ViewBindingActivity<?>) owner).onContentReady();
            return;
        }
        if (kind == 7) {
            ((ViewBindingFragment<?>) owner).onViewBound();
            return;
        }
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
