// Stands in for a renamed Analytics for Firebase internal (component.ComponentBase): a component of a measurement service, kept with its owner.
package component;

public abstract class ComponentBase {
    public final Object owner;

    public ComponentBase(Object owner) {
        this.owner = owner;
    }
}
