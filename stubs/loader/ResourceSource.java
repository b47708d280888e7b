// Stands in for a renamed choice of resource reading (loader.ResourceSource): DEFAULT opens the raw resource as a stream.
package loader;

public enum ResourceSource {
    DEFAULT
}
