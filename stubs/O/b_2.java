// Stands in for the renamed ContextCompat colour lookup (O.b_2): a(context, id) = ContextCompat.getColor.
package O;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {}

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
