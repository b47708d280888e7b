/*
 * Binds the apps and games screen: a ViewPager with its TabLayout, header and footer layouts, a
 * divider, and nested ad and top-bar bindings. inflate inflates the layout without a parent and
 * passes it to bind, which looks up every child and wraps the ad content and top bar in their own
 * bindings. getRoot returns rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.screenmirroring.R;
import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBinding;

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

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates R.layout.view_pager_tabs (the apps and games screen) without a parent. */
    public static ViewPagerTabsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned unattached and bind receives it
        // directly.
        return bind(inflater.inflate(R.layout.view_pager_tabs, null, false));
    }

    /** Binds a view_pager_tabs root. A missing child throws, naming the first one missing. */
    public static ViewPagerTabsBinding bind(View rootView) {
        // id follows each lookup. For example, if topbar is absent, three lookups pass and the
        // message names topbar.
        int id = R.id.vpPager;
        // View.findViewById also matches rootView itself, so these lookups cover the root as well
        // as its descendants.
        ViewPager vpPager = rootView.findViewById(id);
        if (vpPager != null) {
            id = R.id.adContent;
            View adContent = rootView.findViewById(id);
            if (adContent != null) {
                id = R.id.footerLayout;
                ConstraintLayout footerLayout = rootView.findViewById(id);
                if (footerLayout != null) {
                    id = R.id.topbar;
                    View topbar = rootView.findViewById(id);
                    if (topbar != null) {
                        id = R.id.headerLayout;
                        ConstraintLayout headerLayout = rootView.findViewById(id);
                        if (headerLayout != null) {
                            id = R.id.tlTabs;
                            TabLayout tlTabs = rootView.findViewById(id);
                            if (tlTabs != null) {
                                id = R.id.dividerView;
                                View dividerView = rootView.findViewById(id);
                                if (dividerView != null) {
                                    // The nested bindings are built only after all seven lookups
                                    // succeed. rootView must be a ConstraintLayout for the cast,
                                    // and the two nested bind calls receive the raw adContent and
                                    // topbar views.
                                    return new ViewPagerTabsBinding((ConstraintLayout) rootView, vpPager,
                                            AdContainerBinding.bind(adContent), footerLayout,
                                            CardItemBinding.bind(topbar), headerLayout, tlTabs, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
