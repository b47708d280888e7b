/*
 * Binds a two-button dialog inflated from dialog_two_button. inflate checks eight child ids in
 * order, keeps only the two buttons, and throws naming the first id not found. getRoot returns the
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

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

    public static TwoButtonDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout for the
        // cast at the end.
        View root = inflater.inflate(R.layout.dialog_two_button, null, false);
        // id2 moves ahead of each lookup. For example, if secondButton is absent, six checks pass
        // and the message names secondButton.
        int id2 = R.id.firstImage;
        if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.firstImage)) != null) {
            id2 = R.id.secondImage;
            if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.secondImage)) != null) {
                id2 = R.id.firstGuideline;
                if (((Guideline) ViewBindings.findChildViewById(root, R.id.firstGuideline)) != null) {
                    id2 = R.id.secondGuideline;
                    if (((Guideline) ViewBindings.findChildViewById(root, R.id.secondGuideline)) != null) {
                        id2 = R.id.firstButton;
                        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.firstButton);
                        if (firstButton != null) {
                            id2 = R.id.textView_13;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.textView_13)) != null) {
                                id2 = R.id.secondButton;
                                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.secondButton);
                                if (secondButton != null) {
                                    id2 = R.id.textView_20;
                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.textView_20)) != null) {
                                        // Only the two buttons survive; the two images, two
                                        // guidelines and two text views must exist but are not
                                        // kept.
                                        return new TwoButtonDialogBinding((ConstraintLayout) root, firstButton, secondButton, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id2)));
    }
}
