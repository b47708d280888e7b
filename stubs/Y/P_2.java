// Stands in for the renamed ViewCompat insets listener setter (Y.P_2): u(view, listener) = ViewCompat.setOnApplyWindowInsetsListener.
package Y;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class P_2 {
    private P_2() {}

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
