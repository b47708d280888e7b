// Stands in for a renamed RecyclerView internal (O_2, a linear layout manager's saved state): a = anchor position, d = anchor offset, e = anchor laid out from the end.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class O_2 implements Parcelable {
    public int a;
    public int d;
    public boolean e;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(d);
        dest.writeInt(e ? 1 : 0);
    }
}
