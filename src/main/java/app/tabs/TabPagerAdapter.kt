/*
 * Feeds a fixed list of TabFragment entries to a ViewPager2 and keeps a TabLayout in step with it.
 * Calling attach sets this adapter on the pager and links the tabs, labelling each tab by its
 * entry's name. The pager then asks createFragment for its pages by position.
 */
package app.tabs

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.I_2
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<TabFragment>,
    private val viewPager: ViewPager2,
    private val tabLayout: TabLayout
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun attach(
        switchTab: Boolean,
        smoothScroll: Boolean,
    ) {
        viewPager.adapter = this
        // The true argument turns on auto refresh, so tabs are rebuilt when the adapter's data
        // changes; smoothScroll sets whether a tab click animates the page change.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            smoothScroll,
        ) { tab, position ->
            tab.text = fragments[position].name
        }.attach()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Log.e("ViewPager Attached", "onAttachedToRecyclerView: ")
    }

    val registry = I_2<Any>()

    /**
     * Returns a new instance of the list's fragment class each time the pager asks, as
     * FragmentStateAdapter needs; the saved state of a removed page is put into the new one.
     */
    override fun createFragment(position: kotlin.Int): Fragment {
        // Only the class of the stored fragment is used, so that class needs a no-argument
        // constructor, or this call throws.
        return fragments[position].fragment.javaClass.getDeclaredConstructor().newInstance()
    }
}
