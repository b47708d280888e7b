// Stand-in for the renamed viewbinding.ViewBinding: the same type as androidx.viewbinding.ViewBinding.
package viewbinding;

/** What the app's bindings implement; every one is also an androidx.viewbinding.ViewBinding. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
