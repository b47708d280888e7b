// Stand-in for the Play services dynamic ObjectWrapper (renamed dynamic.ObjectWrapper): wraps an object and unwraps it.
package dynamic;

public final class ObjectWrapper implements ViewWrapper {
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ViewWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** The wrapped object, or null for a null wrapper or one that is not an ObjectWrapper. */
    public static Object unwrap(ViewWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).wrapped;
        }
        return null;
    }
}
