/*
 * Holds the album videos screen, which is the same album list layout as the images screen: root
 * and content layouts, a card, the list with its loading bar and empty state, and nested toolbar
 * and ad bindings. inflate copies views out of the ActivityAlbumImagesBinding that
 * AlbumImagesInflater returns; getRoot returns rootLayout.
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

public final class RecyclerListCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView emptyImage;
    public final TextView emptyText;
    public final NativeAdBinding headerBinding;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final CardItemBinding toolbarBinding;

    public RecyclerListCardBinding(ProgressBar loadingBar, TextView emptyText, AppCompatImageView emptyImage, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, NativeAdBinding headerBinding, CardItemBinding toolbarBinding, MaterialCardView cardView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The album videos screen's layout: the same album list screen as the album images one
     * (toolbar, ad card, list with its empty state), looked up by AlbumImagesInflater.
     */
    public static RecyclerListCardBinding inflate(LayoutInflater inflater) {
        // The inflation and view lookups happen inside AlbumImagesInflater.INSTANCE.invoke;
        // nothing here checks the returned views.
        ActivityAlbumImagesBinding b = AlbumImagesInflater.INSTANCE.invoke(inflater);
        // Arguments follow the constructor's order: smallToLargeContainer becomes contentLayout,
        // b.nativeAdBinding becomes headerBinding, and b.headerBinding becomes toolbarBinding.
        return new RecyclerListCardBinding(b.loadingBar, b.emptyText, b.emptyImage, b.rootView,
                b.smallToLargeContainer, b.recyclerView, b.nativeAdBinding, b.headerBinding, b.cardView);
    }
}
