// Stands in for a renamed held value (holder.Holder) a typed holder of kind 12 keeps, as a type.
package holder;

public interface Holder {
}
