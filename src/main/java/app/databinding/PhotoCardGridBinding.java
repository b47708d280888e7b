package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Plain holder with no inflate or bind method. Every field is whatever the caller passes,
 * including null, and none is checked.
 */
public final class PhotoCardGridBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView firstCard;
    public final ImageView photoImage;
    public final MaterialCardView secondCard;
    public final NativeAdBinding contentBinding;
    public final MaterialCardView thirdCard;
    public final ConstraintLayout footerLayout;
    public final MaterialCardView fourthCard;

    public PhotoCardGridBinding(ConstraintLayout rootLayout, MaterialCardView firstCard, ImageView photoImage, MaterialCardView secondCard, NativeAdBinding contentBinding, MaterialCardView thirdCard, ConstraintLayout footerLayout, MaterialCardView fourthCard) {
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.photoImage = photoImage;
        this.secondCard = secondCard;
        this.contentBinding = contentBinding;
        this.thirdCard = thirdCard;
        this.footerLayout = footerLayout;
        this.fourthCard = fourthCard;
    }

    /**
     * The root is always rootLayout, never footerLayout or the root of contentBinding.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
