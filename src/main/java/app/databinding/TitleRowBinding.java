/*
 * Binds the confirm dialog layout, keeping its title text and content layout. inflate inflates the
 * layout, attaches it when asked, and delegates to bind, which looks up both children and throws
 * naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.screenmirroring.R;

import viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;

    public TitleRowBinding(ConstraintLayout rootLayout, TextView titleText, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates the confirm dialog's layout (dialog_confirm), attaching it to parent when asked. */
    public static TitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the dialog's own root rather than parent; it is
        // added to parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses View.findViewById, which also matches rootView itself. rootView must be a
     * ConstraintLayout for the cast, and id tracks the lookup so the message names the first
     * missing child.
     */
    public static TitleRowBinding bind(View rootView) {
        int id = R.id.titleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText != null) {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {
                return new TitleRowBinding((ConstraintLayout) rootView, titleText, contentLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
