// Stands in for a renamed RecyclerView internal (I0_2, a staggered grid's saved state): a = anchor position, d = visible anchor position, e/i = span offsets,
// k/s = span lookup, u = full-span items, v = reverse layout, w = anchor laid out from the end, x = last layout RTL.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class I0_2 implements Parcelable {
    public int a;
    public int d;
    public int e;
    public int[] i;
    public int k;
    public int[] s;
    public List u;
    public boolean v;
    public boolean w;
    public boolean x;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(d);
        dest.writeInt(e);
        if (e > 0) dest.writeIntArray(i);
        dest.writeInt(k);
        if (k > 0) dest.writeIntArray(s);
        dest.writeInt(v ? 1 : 0);
        dest.writeInt(w ? 1 : 0);
        dest.writeInt(x ? 1 : 0);
        dest.writeList(u);
    }
}
