/*
 * Holds a music list screen with a search bar: a toolbar with title, back, search and settings
 * icons, a search field, a card, a recycler list and a nested native ad binding. The constructor
 * stores each argument as given and getRoot returns rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final EditText etSearch;
    public final NativeAdBinding includeFave;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final ImageView ivSetting;
    public final ConstraintLayout rlBottom;
    public final ConstraintLayout rlSearch;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvMusic;
    public final TextView tvTitle;
    public final ConstraintLayout tvToolbar;

    /**
     * Parameter order differs from field order: tvTitle comes before ivBack, ivSearch and
     * etSearch, and the toolbar layout comes last.
     */
    public SearchBarBinding(ConstraintLayout rootLayout, MaterialCardView cardView, ImageView ivSetting, NativeAdBinding includeFave, ConstraintLayout rlBottom, ConstraintLayout rlSearch, RecyclerView rvMusic, TextView tvTitle, ImageView ivBack, ImageView ivSearch, EditText etSearch, ConstraintLayout tvToolbar) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.ivSetting = ivSetting;
        this.includeFave = includeFave;
        this.rlBottom = rlBottom;
        this.rlSearch = rlSearch;
        this.rvMusic = rvMusic;
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.etSearch = etSearch;
        this.tvToolbar = tvToolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
