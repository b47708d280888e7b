// Stands in for a renamed RecyclerView internal (H0_2, a staggered grid's full-span item): a = position, d = gap direction, i = has an unwanted gap after it, e = gap per span (null for none).
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class H0_2 implements Parcelable {
    public int a;
    public int d;
    public boolean i;
    public int[] e;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(d);
        dest.writeInt(i ? 1 : 0);
        if (e != null && e.length > 0) {
            dest.writeInt(e.length);
            dest.writeIntArray(e);
        } else {
            dest.writeInt(0);
        }
    }
}
