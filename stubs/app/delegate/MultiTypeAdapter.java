// Stands in for a renamed binary-preferences internal (app.delegate.MultiTypeAdapter): holds one value, target (the set of keys a
// store knows).
package app.delegate;

public class MultiTypeAdapter {
    public Object target;

    public MultiTypeAdapter(Object target) {
        this.target = target;
    }
}
