// Stands in for a renamed graph-walk callback (app.graph.NeighborSource, like kotlin-reflect's DFS.Neighbors): the nodes next to a node.
package app.graph;

public interface NeighborSource<N> {
    Iterable<? extends N> getNeighbors(N current);
}
