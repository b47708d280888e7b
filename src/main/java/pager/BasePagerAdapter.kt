package pager

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The classic ViewPager's page adapter for pages that are plain views: a page is taken down by
 * its key object alone, whatever its position.
 */
abstract class BasePagerAdapter : PagerAdapter() {

    /** Takes the page [obj] (as instantiateItem returned it) out of [container]. */
    abstract fun destroyItem(container: ViewGroup, obj: Any)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = destroyItem(container, obj)
}
