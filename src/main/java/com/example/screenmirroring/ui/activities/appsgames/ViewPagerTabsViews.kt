package com.example.screenmirroring.ui.activities.appsgames

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.databinding.CardItemBinding
import app.databinding.ViewPagerTabsBinding
import com.google.android.material.tabs.TabLayout

// The apps and games screen's names for the views of its layout (view_pager_tabs).

/** The pager holding the apps and the games tab. */
val ViewPagerTabsBinding.appsFragViewPager: ViewPager
    get() = vpPager

val ViewPagerTabsBinding.tabLayout: TabLayout
    get() = tlTabs

/** The top bar: back icon, title, mirror button and pro badge. */
val ViewPagerTabsBinding.toolbarBinding: CardItemBinding
    get() = includeTopbarBinding

/** The bottom banner area (divider, the banner container and the footer placeholder), shown only when ads may show. */
val ViewPagerTabsBinding.bannerLayoutContainer: ConstraintLayout
    get() = headerLayout

/** The divider above the footer, collapsed when no banner is shown. */
val ViewPagerTabsBinding.view: View
    get() = dividerView

/** The top bar's mirror button. */
val CardItemBinding.screenMirrorButton: AppCompatImageView
    get() = badge

/** The top bar's pro badge (a Lottie animation). */
val CardItemBinding.proIcon: View
    get() = animation
