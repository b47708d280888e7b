/*
 * Holds a tabbed screen: root and body layouts, a ViewPager with its TabLayout, a card, and nested
 * toolbar and native ad bindings. The constructor stores each argument as given and getRoot
 * returns rootLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBinding;

public final class TabbedCardBinding implements ViewBinding {
    public final ConstraintLayout bodyLayout;
    public final MaterialCardView cardView;
    public final NativeAdBinding headerBinding;
    public final ConstraintLayout rootLayout;
    public final ViewPager pager;
    public final TabLayout tabLayout;
    public final CardItemBinding toolbarBinding;

    /**
     * Note the order: the nested native ad binding precedes the toolbar binding, and tabLayout
     * comes last.
     */
    public TabbedCardBinding(ConstraintLayout rootLayout, ConstraintLayout bodyLayout, ViewPager pager, NativeAdBinding headerBinding, CardItemBinding toolbarBinding, MaterialCardView cardView, TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.pager = pager;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.bodyLayout = bodyLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
