/*
 * Keeps registered tabs in descending priority order and exposes only those whose condition passes
 * against the feature flags, rechecked on every read.
 */
package ch.beekeeper.sdk.ui.utils.bottomnavigation

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject

@UIScope
class HomeTabProvider @Inject constructor(private val featureFlags: FeatureFlags) {

    private val allTabs: MutableList<TabConfig> = mutableListOf()

    fun registerTab(tabConfig: TabConfig) {
        // Inserts before the first lower-priority tab, so equal priorities keep their registration
        // order. For example, adding 20 to [30, 20, 10] gives [30, 20, new 20, 10].
        val positionToInsert = allTabs
            .indexOfFirst { it.priority < tabConfig.priority }
            .takeIf { it != -1 }
            ?: allTabs.size
        allTabs.add(positionToInsert, tabConfig)
    }

    val tabCount: Int
        get() = allTabs.count { it.condition.invoke(featureFlags) }

    val tabs: List<TabConfig>
        get() = allTabs.filter { it.condition.invoke(featureFlags) }

    fun getTabById(id: String): TabConfig? {
        // Ignores each tab's condition, so hidden tabs are found too, and with duplicate ids the
        // earliest tab in order wins.
        return allTabs.find { it.id == id }
    }
}
