// Stands in for a renamed component a token set is built from (objectpool.ObjectPool), as a type.
package objectpool;

public interface ObjectPool {
}
