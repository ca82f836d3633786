/*
 * Shows a tabbed screen in which a ViewPager, fed by ConversationShareTabAdapter, is linked to a
 * TabLayout, and each tab gets a ThemedTabView with the adapter's icon for that page. Whenever the
 * selected page changes, the active state of every tab view and the activity title are refreshed
 * from the pager's current item. The custom tab views must be installed before updateTabViews
 * runs, because getTabView casts each tab's customView to ThemedTabView.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationShareTabAdapter
import ch.beekeeper.sdk.ui.customviews.ThemedTabView
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import com.google.android.material.tabs.TabLayout
import kotterknife.bindView

class ConversationShareActivity : BaseActivity() {

    companion object {
        const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id"
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.ConversationShareActivity.user_id"
    }

    private val tabLayout: TabLayout by bindView(R.id.tab_layout)
    private val viewPager: ViewPager by bindView(R.id.viewpager)

    /**
     * Lazy so the adapter is created on first use in setupTabs, once the activity's fragment
     * manager is available.
     */
    private val adapter by lazy { ConversationShareTabAdapter(supportFragmentManager) }

    override val hasCrossHomeIcon = true

    override fun inject() {
        provideUIActivitySubcomponent()
            .inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conversation_share_activity)
        setupTabs()
    }

    private fun setupTabs() {
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        // setupWithViewPager has just created one tab per adapter page, so getTabAt(index) returns
        // a tab for every index from 0 until count.
        repeat(adapter.count) { index ->
            val view = ThemedTabView(context, adapter.getTabIcon(index))
            tabLayout.getTabAt(index)!!.customView = view
        }

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateTabViews()
        })

        // The listener fires only on a change, so the initial page is styled here.
        updateTabViews()
    }

    private fun updateTabViews() {
        val selectedTabIndex = viewPager.currentItem

        // Exactly one tab is active: with three tabs and page 1 selected, tabs 0 and 2 get false
        // and tab 1 gets true.
        repeat(adapter.count) { index -> getTabView(index).setActive(index == selectedTabIndex) }

        setTitle(adapter.getTitleResource(selectedTabIndex))
    }

    /**
     * Throws if the tab at position has no ThemedTabView as its custom view.
     */
    private fun getTabView(position: Int) = tabLayout.getTabAt(position)!!.customView as ThemedTabView

    override fun applyThemeColors() {
        super.applyThemeColors()
        tabLayout.setSelectedTabIndicatorColor(toolbarTitleColor)
        tabLayout.setBackgroundResource(R.drawable.tab_bar_background_white)
    }

    class IntentBuilder : ActivityIntentBuilder(ConversationShareActivity::class.java)
}
