/*
 * Builds the premium pager's pages on demand: page 0 offers three options that report 0, 1 and 2,
 * page 1 has one option that reports 3, and later pages have none. viewList only sets the page
 * count; every page is inflated afresh and added to the container, and the returned view itself is
 * the pager's key object.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.screenmirroring.R
import pager.BasePagerAdapter

class PremiumPagerAdapter(
    val viewList: MutableList<View>, val context: Context,
    val onOptionSelected: (position: Int) -> Unit
) : BasePagerAdapter() {
    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check works because instantiateItem returns the page view as its key.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = when(position){
            0->{
                inflater.inflate(R.layout.item_premium_page_first, container, false).apply {
                    // The safe calls mean a layout lacking one of these ids just gets no listener.
                    findViewById<ConstraintLayout>(R.id.layout_day_free)?.setOnClickListener(PagerClickListener(this@PremiumPagerAdapter,0))
                    findViewById<ConstraintLayout>(R.id.layout_only_subscription)?.setOnClickListener(PagerClickListener(this@PremiumPagerAdapter,1))
                    findViewById<ConstraintLayout>(R.id.layout_lifetime)?.setOnClickListener(PagerClickListener(this@PremiumPagerAdapter,2))
                }
            }
            1 -> {
                inflater.inflate(R.layout.item_premium_page, container, false).apply {
                    findViewById<ConstraintLayout>(R.id.constraintLayout_2)?.setOnClickListener(PagerClickListener(this@PremiumPagerAdapter,3))
                }
            }
            else ->{
                inflater.inflate(R.layout.item_premium_page, container, false)
            }
        }

        // The pager expects instantiateItem to attach the page itself; destroyItem removes the
        // same view.
        container.addView(view)
        return view
    }


}
