/*
 * Combines db.Node and Provider2 into one type without adding members.
 */
package app.release;

public interface CompositeEvents extends db.Node, Provider2 {
}
