/*
 * Binds a row of four icons and two labels inflated from row_three_icons. inflate checks twelve
 * child ids in a fixed order, keeps six of them, and throws naming the first absent id. The
 * constructor only stores what it is given, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class ThreeIconRowBinding implements ViewBinding {
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final LinearLayout rootLayout;

    public ThreeIconRowBinding(LinearLayout rootLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatTextView labelOne, AppCompatTextView labelTwo) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * parent is passed only so the row's layout params are resolved against it; the row is never
     * attached here, so the caller adds getRoot() to a parent for it to show.
     */
    public static ThreeIconRowBinding inflate(LayoutInflater inflater, LinearLayout parent) {
        View root = inflater.inflate(R.layout.row_three_icons, parent, false);
        // id2 moves ahead of each lookup. For example, if iconThree is absent, six checks pass and
        // the message names iconThree.
        int id2 = R.id.appCompatTextView;
        // The three unnamed text views, two guidelines and materialCardView are required for
        // inflate to succeed but are dropped after the check.
        if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.appCompatTextView)) != null) {
            id2 = R.id.appCompatTextView_2;
            if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.appCompatTextView_2)) != null) {
                id2 = R.id.guideline_4;
                if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline_4)) != null) {
                    id2 = R.id.guideline_23;
                    if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline_23)) != null) {
                        id2 = R.id.iconOne;
                        AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconOne);
                        if (iconOne != null) {
                            id2 = R.id.iconTwo;
                            AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconTwo);
                            if (iconTwo != null) {
                                id2 = R.id.iconThree;
                                AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconThree);
                                if (iconThree != null) {
                                    id2 = R.id.iconFour;
                                    AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconFour);
                                    if (iconFour != null) {
                                        id2 = R.id.materialCardView;
                                        if (((MaterialCardView) ViewBindings.findChildViewById(root, R.id.materialCardView)) != null) {
                                            id2 = R.id.labelOne;
                                            AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.labelOne);
                                            if (labelOne != null) {
                                                id2 = R.id.appCompatTextView_3;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.appCompatTextView_3)) != null) {
                                                    id2 = R.id.labelTwo;
                                                    AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.labelTwo);
                                                    if (labelTwo != null) {
                                                        // The cast requires the row's root to be a
                                                        // LinearLayout; any other root raises
                                                        // ClassCastException rather than the missing-view
                                                        // message.
                                                        return new ThreeIconRowBinding((LinearLayout) root, iconOne, iconTwo, iconThree, iconFour, labelOne, labelTwo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; getResourceName turns id2 into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id2)));
    }
}
