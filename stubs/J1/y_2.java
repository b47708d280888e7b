// Stands in for the renamed MediaRouter.Callback (J1.y_2): route events, each with a do-nothing default.
package J1;

public abstract class y_2 {
    public void onRouteSelected(G_2 router, D_2 selectedRoute, int reason, D_2 requestedRoute) {}
    public void onRouteUnselected(G_2 router, D_2 route, int reason) {}
    public void onRouteAdded(G_2 router, D_2 route) {}
    public void onRouteRemoved(G_2 router, D_2 route) {}
    public void onRouteChanged(G_2 router, D_2 route) {}
}
