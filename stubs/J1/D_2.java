// Stands in for the renamed MediaRouter.RouteInfo (J1.D_2 in the app's obfuscated androidx.mediarouter copy): a route's id (c) and whether it is enabled (g), read from androidx.mediarouter.
package J1;

import androidx.mediarouter.media.MediaRouter;

public final class D_2 {
    public final String c;
    public final boolean g;
    public final String name;
    public final MediaRouter.RouteInfo route;

    D_2(MediaRouter.RouteInfo route) {
        this.route = route;
        this.c = route.getId();
        this.g = route.isEnabled();
        this.name = route.getName();
    }

    static D_2 of(MediaRouter.RouteInfo route) {
        return route == null ? null : new D_2(route);
    }
}
