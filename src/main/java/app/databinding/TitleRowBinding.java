package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Minimal holder of root, title and an inner layout. Nothing is checked on construction, and the
 * root is always rootLayout.
 */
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
}
