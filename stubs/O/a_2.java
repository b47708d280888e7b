// Stands in for the renamed ContextCompat drawable lookup (O.a_2): b(context, id) = ContextCompat.getDrawable.
package O;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {}

    public static Drawable b(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
