// Stand-in for a renamed Play services base class (abstract safe-parcelable base): carries the type tag its subclass gives.
package app.base;

public abstract class TaggedBase {
    public final int tag;

    protected TaggedBase(int tag) {
        this.tag = tag;
    }
}
