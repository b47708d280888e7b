package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * One class serves three layouts. Each constructor sets variant and spreads its views over shared
 * fields, so a field's runtime type depends on variant and callers must cast to match.
 */
public final class ConfigurableCardBinding implements ViewBinding {
    public final View bodyView;
    public final View cardView;
    public final ViewGroup container;
    public final View footerView;
    public final View iconView;
    public final View imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    // Which of the three layouts this binding wraps; decides the root view.
    public final int variant;

    @Override
    public final View getRoot() {
        // Variants 0 and 2 root at container, variant 1 at imageView. Any value other than 0 or 1
        // falls to the CardView cast.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (MaterialCardView) this.imageView;
            default:
                return (CardView) this.container;
        }
    }

    /**
     * Variant 0: rootLayout becomes container, and the two guidelines land in footerView and
     * bodyView.
     */
    public ConfigurableCardBinding(ConstraintLayout rootLayout, AppCompatImageView cardView, AppCompatImageView imageView, TextView titleText, Guideline footerView, Guideline bodyView, MaterialButton iconView, TextView subtitleText) {
        this.variant = 0;
        this.container = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.footerView = footerView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    /**
     * Variant 1: the MaterialCardView goes into imageView, which getRoot returns. Several
     * arguments go to fields of other names, e.g. subtitleText is stored in titleText.
     */
    public ConfigurableCardBinding(MaterialCardView cardView, ConstraintLayout container, TextView subtitleText, AppCompatImageView imageView, ConstraintLayout iconView, TextView titleText, Guideline footerView, Guideline bodyView) {
        this.variant = 1;
        this.imageView = cardView;
        this.container = container;
        this.titleText = subtitleText;
        this.cardView = imageView;
        this.iconView = iconView;
        this.subtitleText = titleText;
        this.footerView = footerView;
        this.bodyView = bodyView;
    }

    /**
     * Variant 2: the ProgressBar is stored in bodyView and the last ImageView in iconView.
     */
    public ConfigurableCardBinding(CardView rootLayout, CardView subtitleText, ImageView imageView, ImageView footerView, ProgressBar bodyView, TextView iconView, TextView cardView, ImageView emptyText) {
        this.variant = 2;
        this.container = rootLayout;
        this.cardView = subtitleText;
        this.imageView = imageView;
        this.footerView = footerView;
        this.bodyView = bodyView;
        this.titleText = iconView;
        this.subtitleText = cardView;
        this.iconView = emptyText;
    }
}
