// Stands in for Play services' renamed safe-parcelable base (parcel.BaseParcelable): hands on to the served AbstractSafeParcelable.
package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class BaseParcelable extends AbstractSafeParcelable {
    public final int kind;

    public BaseParcelable(int kind) {
        this.kind = kind;
    }
}
