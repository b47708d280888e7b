// Stands in for the renamed DiffUtil.ItemCallback (androidx.recyclerview.widget.v_2): subclasses say when two items are the same; contents are the same when the items are equal.
package androidx.recyclerview.widget;

import android.annotation.SuppressLint;

public abstract class v_2<T> extends DiffUtil.ItemCallback<T> {
    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
