/*
 * Holds the views of a list screen: root and content layouts, a card, a recycler list with its
 * loading bar and empty-state image and text, plus nested toolbar and native ad bindings. The
 * constructor stores each argument as given and getRoot returns rootLayout; no lookup or null
 * check happens here.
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

public final class EmptyStateCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView emptyStateIv;
    public final TextView emptyStateTv;
    public final ProgressBar loading;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final CardItemBinding toolbarBinding;
    public final NativeAdBinding headerBinding;

    /**
     * Parameters run in a different order from the fields: loading comes first and cardView last,
     * with the native ad binding passed before the toolbar one.
     */
    public EmptyStateCardBinding(ProgressBar loading, TextView emptyStateTv, AppCompatImageView emptyStateIv, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, NativeAdBinding headerBinding, CardItemBinding toolbarBinding, MaterialCardView cardView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.loading = loading;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.emptyStateIv = emptyStateIv;
        this.emptyStateTv = emptyStateTv;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
