/*
 * Holds the add-playlist screen's four cards, photo image, footer layout and embedded native ad
 * binding. inflate builds it with plain findViewById calls and hands the ad card's view to
 * NativeAdBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import com.example.screenmirroring.R;

import viewbinding.ViewBinding;

/**
 * Plain holder. Every field is whatever the caller passes, including null, and none is checked.
 * inflate builds it from R.layout.add_playlists (the add-playlist screen).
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

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates R.layout.add_playlists; the native ad card holds an included R.layout.native_ad. */
    public static PhotoCardGridBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the root must be a ConstraintLayout for the
        // cast below.
        View root = inflater.inflate(R.layout.add_playlists, null, false);
        // These findViewById calls search the root and its whole tree and yield null for an absent
        // id rather than throwing. Only the ad view goes through NativeAdBinding.bind, which
        // checks its children and binds it as variant 2, so contentBinding.getAdViewLargeUnified
        // returns that ad view.
        return new PhotoCardGridBinding((ConstraintLayout) root,
                (MaterialCardView) root.findViewById(R.id.firstCard),
                (ImageView) root.findViewById(R.id.photoImage),
                (MaterialCardView) root.findViewById(R.id.secondCard),
                NativeAdBinding.bind(root.findViewById(R.id.addPlaylistsNativeAd)),
                (MaterialCardView) root.findViewById(R.id.thirdCard),
                (ConstraintLayout) root.findViewById(R.id.footerLayout),
                (MaterialCardView) root.findViewById(R.id.fourthCard));
    }
}
