// Stands in for a renamed Parcelable.Creator dispatcher (android.support.v4.media.a_2): kind 5 reads an
// activityresult.ActivityResult (code, presence flag, Intent), kind 6 an activityresult.IntentSenderRequest (sender,
// fill-in Intent, mask, values), in the order their writeToParcel writes them.
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

public final class a_2<T> implements Parcelable.Creator<T> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    private Class<?> type() {
        try {
            return Class.forName(kind == 5 ? "activityresult.ActivityResult" : "activityresult.IntentSenderRequest");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no parcelable of kind " + kind, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel source) {
        try {
            switch (kind) {
                case 5: {
                    int resultCode = source.readInt();
                    Intent data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
                    return (T) type().getConstructor(int.class, Intent.class).newInstance(resultCode, data);
                }
                case 6: {
                    IntentSender sender = source.readParcelable(IntentSender.class.getClassLoader());
                    Intent fillIn = source.readParcelable(Intent.class.getClassLoader());
                    int mask = source.readInt();
                    int values = source.readInt();
                    return (T) type().getConstructor(IntentSender.class, Intent.class, int.class, int.class)
                            .newInstance(sender, fillIn, mask, values);
                }
                default:
                    throw new IllegalStateException("no parcelable of kind " + kind);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(type(), size);
    }
}
