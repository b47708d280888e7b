/*
 * Holds the album images screen: root and content layouts, a card, the recycler list with its
 * loading bar and empty image and text, and nested toolbar and native ad bindings. inflate gets an
 * ActivityAlbumImagesBinding from AlbumImagesInflater and copies its views into this holder;
 * getRoot returns rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import android.view.LayoutInflater;
import app.gallery.AlbumImagesInflater;
import viewbinding.ViewBinding;

public final class RecyclerCardAltBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView emptyImage;
    public final TextView emptyText;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final CardItemBinding toolbarBinding;
    public final NativeAdBinding headerBinding;

    public RecyclerCardAltBinding(ProgressBar loadingBar, TextView emptyText, AppCompatImageView emptyImage, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, NativeAdBinding headerBinding, CardItemBinding toolbarBinding, MaterialCardView cardView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.loadingBar = loadingBar;
        this.headerBinding = headerBinding;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** The album images screen's layout, looked up by AlbumImagesInflater. */
    public static RecyclerCardAltBinding inflate(LayoutInflater inflater) {
        // AlbumImagesInflater.INSTANCE.invoke does the inflating and lookups; this method only
        // reshapes its result.
        ActivityAlbumImagesBinding b = AlbumImagesInflater.INSTANCE.invoke(inflater);
        // Arguments follow the constructor's parameter order: smallToLargeContainer becomes
        // contentLayout, b.nativeAdBinding becomes headerBinding, and b.headerBinding becomes
        // toolbarBinding.
        return new RecyclerCardAltBinding(b.loadingBar, b.emptyText, b.emptyImage, b.rootView,
                b.smallToLargeContainer, b.recyclerView, b.nativeAdBinding, b.headerBinding, b.cardView);
    }
}
