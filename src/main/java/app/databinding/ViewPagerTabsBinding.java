package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBinding;

/**
 * Holds a pager with its tabs plus two nested bindings, contentBinding and includeTopbarBinding,
 * which expose views only through themselves.
 */
public final class ViewPagerTabsBinding implements ViewBinding {
    public final AdContainerBinding contentBinding;
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final CardItemBinding includeTopbarBinding;
    public final ConstraintLayout rootLayout;
    public final ViewPager vpPager;
    public final TabLayout tlTabs;

    public ViewPagerTabsBinding(ConstraintLayout rootLayout, ViewPager vpPager, AdContainerBinding contentBinding, ConstraintLayout footerLayout, CardItemBinding includeTopbarBinding, ConstraintLayout headerLayout, TabLayout tlTabs, View dividerView) {
        this.rootLayout = rootLayout;
        this.vpPager = vpPager;
        this.contentBinding = contentBinding;
        this.footerLayout = footerLayout;
        this.includeTopbarBinding = includeTopbarBinding;
        this.headerLayout = headerLayout;
        this.tlTabs = tlTabs;
        this.dividerView = dividerView;
    }

    /**
     * The root is always rootLayout, never headerLayout or footerLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
