// Stands in for a renamed fragment reference (fragments.FragmentRef): a held fragment, as a type.
package fragments;

public interface FragmentRef {
}
