// Stands in for a renamed DI binding (inject.Binding): a Provider the generated factory reads its dependencies from.
package inject;

public interface Binding extends Provider {
}
