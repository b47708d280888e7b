/*
 * Holds the views of a list screen: root and content layouts, a card, the recycler list with its
 * loading bar and empty-state image and text, plus nested toolbar and native ad bindings. The
 * constructor stores each argument as given and getRoot returns rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class RecyclerCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView emptyImage;
    public final TextView emptyText;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final CardItemBinding toolbarBinding;
    public final NativeAdBinding headerBinding;

    /**
     * Parameter order differs from field order: loadingBar comes first and cardView last, with the
     * native ad binding before the toolbar binding.
     */
    public RecyclerCardBinding(ProgressBar loadingBar, TextView emptyText, AppCompatImageView emptyImage, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, NativeAdBinding headerBinding, CardItemBinding toolbarBinding, MaterialCardView cardView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
