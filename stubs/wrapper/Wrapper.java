// Stands in for a renamed wrapped handler (wrapper.Wrapper) a typed holder of kind 4 keeps, as a type.
package wrapper;

public interface Wrapper {
}
