// Stands in for Ktor's routing Route (renamed routing.Route): a node of the routing tree, named by its selector.
package routing;

public class Route {
    public final String selector;

    public Route(String selector) {
        this.selector = selector;
    }

    @Override
    public String toString() {
        return selector;
    }
}
