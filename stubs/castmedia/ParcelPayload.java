// Stands in for a renamed Cast message payload (castmedia.ParcelPayload): a Parcelable sent to the device controller.
package castmedia;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelPayload implements Parcelable {
    public final String namespace;
    public final String message;

    public ParcelPayload(String namespace, String message) {
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(namespace);
        dest.writeString(message);
    }

    public static final Creator<ParcelPayload> CREATOR = new Creator<ParcelPayload>() {
        @Override
        public ParcelPayload createFromParcel(Parcel source) {
            return new ParcelPayload(source.readString(), source.readString());
        }

        @Override
        public ParcelPayload[] newArray(int size) {
            return new ParcelPayload[size];
        }
    };
}
