// Stand-in for the Play services dynamic IObjectWrapper (renamed dynamic.ViewWrapper): an object passed across the
// SDK boundary in a wrapper.
package dynamic;

public interface ViewWrapper {
}
