// Stands in for the renamed MediaRouteSelector (J1.x_2): the control categories a callback wants, handed on to androidx.mediarouter.
package J1;

import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.List;

public final class x_2 {
    public final Bundle a;
    public final List<String> b;
    final MediaRouteSelector selector;

    public x_2(Bundle bundle, List<String> controlCategories) {
        this.a = bundle;
        this.b = controlCategories;
        this.selector = new MediaRouteSelector.Builder().addControlCategories(controlCategories).build();
    }
}
