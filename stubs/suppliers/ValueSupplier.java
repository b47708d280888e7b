// Stands in for a renamed supplier (suppliers.ValueSupplier): get() gives the value.
package suppliers;

public interface ValueSupplier<T> {
    T get();
}
