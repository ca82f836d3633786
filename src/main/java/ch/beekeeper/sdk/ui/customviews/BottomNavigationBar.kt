package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig

/**
 * The row of tabs at the bottom of the home screen, one [BottomNavigationTab] per tab, each
 * showing its tab's badge.
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tabViews = linkedMapOf<String, BottomNavigationTab>()

    init {
        orientation = HORIZONTAL
    }

    /**
     * Replaces the tabs by [tabs]; a tap on one hands its config to [onClick].
     */
    fun setTabs(tabs: List<TabConfig>, onClick: (TabConfig) -> Unit) {
        tabViews.values.forEach { it.destroy() }
        tabViews.clear()
        removeAllViews()
        tabs.forEach { tab ->
            val view = BottomNavigationTab(context, tab.label, tab.icon).apply {
                badgeUpdates = tab.badgeUpdates
                setOnClickListener { onClick(tab) }
            }
            tabViews[tab.id] = view
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setActiveTab(id: String) {
        tabViews.forEach { (tabId, view) -> view.active = tabId == id }
    }

    /**
     * The view of the tab [id], or null when there is no such tab.
     */
    fun getNavigationTab(id: String): View? = tabViews[id]
}
