// Stands in for a renamed library type (app.status.StatusSource) that descriptor records hand out; no member of it is called.
package app.status;

public interface StatusSource {
}
