package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

/**
 * Holds the views of one inflated two-button dialog. Only the root and the two buttons are kept,
 * although inflate also requires other views to be present.
 */
public final class TwoButtonDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    // The trailing int is accepted but not stored.
    public TwoButtonDialogBinding(ConstraintLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton, int unused) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself. The layout's
     * root must be a ConstraintLayout, or the cast on return throws ClassCastException.
     */
    public static TwoButtonDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558486, null, false);
        // id2 is set to each ID before its lookup. A null result then leaves it naming exactly
        // that view, and the first missing view in this fixed order is the one reported.
        int id2 = 2131361920;
        // The image views, guidelines and text views are checked for presence only and are not
        // stored.
        if (((AppCompatImageView) d_2.p(root, 2131361920)) != null) {
            id2 = 2131361923;
            if (((AppCompatImageView) d_2.p(root, 2131361923)) != null) {
                id2 = 2131362329;
                if (((Guideline) d_2.p(root, 2131362329)) != null) {
                    id2 = 2131362330;
                    if (((Guideline) d_2.p(root, 2131362330)) != null) {
                        id2 = 2131362765;
                        MaterialButton firstButton = (MaterialButton) d_2.p(root, 2131362765);
                        if (firstButton != null) {
                            id2 = 2131362818;
                            if (((TextView) d_2.p(root, 2131362818)) != null) {
                                id2 = 2131362975;
                                MaterialButton secondButton = (MaterialButton) d_2.p(root, 2131362975);
                                if (secondButton != null) {
                                    id2 = 2131363091;
                                    if (((TextView) d_2.p(root, 2131363091)) != null) {
                                        return new TwoButtonDialogBinding((ConstraintLayout) root, firstButton, secondButton, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id2)));
    }
}
