// Stands in for Play services' renamed SafeParcelWriter (writer.ParcelWriter): fields framed by id and size; hands on to the served
// SafeParcelWriter, writeHeader writes a field's id and size the same way. Null values are left out.
package writer;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object (id 20293 is the object header); returns the position finishObjectHeader needs. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        if (id == 20293) {
            return SafeParcelWriter.beginObjectHeader(parcel);
        }
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int position) {
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    /** The header of a field of size bytes written next. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        SafeParcelWriter.writeBooleanObject(parcel, id, value, false);
    }

    public static void writeList(Parcel parcel, int id, List value) {
        SafeParcelWriter.writeList(parcel, id, value, false);
    }
}
