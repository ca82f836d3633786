/*
 * Wraps a TabLayout with a separate indicator view that slides under the tabs while a ViewPager
 * scrolls. setupWithViewPager wires everything together. After layout it sizes the indicator to an
 * equal share of the tab strip, and a page listener moves the indicator and keeps the active tab
 * highlighted. Each tab gets a CustomPagerTabView titled from the adapter, and its activated state
 * follows the selected page.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import com.google.android.material.tabs.TabLayout
import kotterknife.bindView

class CustomPagerTabLayout @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    private var indicatorWidth: Int = 0
    private val tabLayout: TabLayout by bindView(R.id.tab_layout)
    private val indicator: View by bindView(R.id.indicator)

    init {
        setContentView(R.layout.custom_pager_tab_layout)
    }

    fun setupWithViewPager(viewPager: ViewPager, pagerAdapter: PagerAdapter) {
        tabLayout.setupWithViewPager(viewPager)
        // Posted so that the tab strip has a measured width; the tabCount check avoids dividing by
        // zero when there are no tabs.
        tabLayout.post {
            if(tabLayout.tabCount > 0) {
                indicatorWidth = tabLayout.width / tabLayout.tabCount
                val params = indicator.layoutParams
                params.width = indicatorWidth
                indicator.layoutParams = params
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val params = indicator.layoutParams as RelativeLayout.LayoutParams
                // Follows the scroll continuously; with indicatorWidth 120, position 1 and offset
                // 0.5, the left margin becomes 180 px. The cast needs the indicator's parent in
                // the layout to be a RelativeLayout.
                params.leftMargin = ((position + positionOffset)*indicatorWidth).toInt()
                indicator.layoutParams = params
            }

            override fun onPageSelected(position: Int) {
                updateActiveTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // Gives each tab a custom title view; the title is set only when the adapter returns a
        // non-null page title.
        for (i in 0..tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.customView = CustomPagerTabView(context).apply {
                pagerAdapter.getPageTitle(i)?.let {
                    setTitle(it)
                }
            }
        }

        // Marks tab 0 as active at start; later changes come through onPageSelected.
        updateActiveTab(0)
    }

    private fun updateActiveTab(position: Int) {
        // Activates only the tab at position and deactivates all others. Tabs whose custom view is
        // not a CustomPagerTabView are skipped by the safe cast.
        for (i in 0..tabLayout.tabCount) {
            val view: CustomPagerTabView? = tabLayout.getTabAt(i)?.customView as? CustomPagerTabView
            view?.setActive(i == position)
        }
    }
}
