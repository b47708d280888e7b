// Stands in for a renamed component a token set is built from (bounds.Bound), as a type.
package bounds;

public interface Bound {
}
