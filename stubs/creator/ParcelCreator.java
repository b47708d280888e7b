// Stands in for Play services' renamed creator of safe-parcelable types (creator.ParcelCreator), kind = the type. Only the measurement
// service process reads these back, and there is none here: reading one fails plainly.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("no reader for parcelable kind " + kind + " in this build");
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) new Object[size];
    }
}
