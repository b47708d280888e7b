// Stands in for a renamed kotlin-reflect member descriptor (db.Node): its original declaration and the declarations it overrides.
package db;

import java.util.Collection;

public interface Node {
    Node getOriginal();

    Collection<? extends Node> getRelated();
}
