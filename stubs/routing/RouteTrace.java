// Stands in for Ktor's RoutingResolveTraceEntry (renamed routing.RouteTrace): a route tried at a segment index, the result,
// and the traces of its children (null until one is added).
package routing;

import java.util.List;

public class RouteTrace {
    public final Route route;
    public final int index;
    public final MatchResult result;
    public List<RouteTrace> children;

    public RouteTrace(Route route, int index, MatchResult result) {
        this.route = route;
        this.index = index;
        this.result = result;
    }

    @Override
    public String toString() {
        return route + ", segment:" + index + " -> " + result;
    }
}
