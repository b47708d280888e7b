// Stands in for a renamed library type (app.storage.StorageSource) that descriptor records hand out; no member of it is called.
package app.storage;

public interface StorageSource {
}
