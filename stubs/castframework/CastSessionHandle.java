// Stands in for the Cast framework's Session as the session listeners receive it (renamed castframework.CastSessionHandle), as a type.
package castframework;

public interface CastSessionHandle {
}
