/*
 * Bundles the settings of one navigation tab with a badge stream that starts empty and replays its
 * latest value to new subscribers. copy builds a new instance that shares the same settings but
 * has a fresh badge stream, and subclasses can override it.
 */
package ch.beekeeper.sdk.ui.utils.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

open class TabConfig(
    val priority: Int,
    val id: String,
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    fragmentBuilder: FragmentBuilder<out BaseFragment>,
    val condition: (FeatureFlags) -> Boolean = { true },
    val onClicked: () -> Unit = {}
) : Restartable {

    protected val badgeUpdatesSubject = BehaviorSubject.createDefault<Optional<Boolean>>(Optional.empty())
    val badgeUpdates: Observable<Optional<Boolean>>
        get() = badgeUpdatesSubject

    // Unchecked cast from the out-projected builder, so callers treat every builder as producing a
    // plain BaseFragment.
    val fragmentBuilder: FragmentBuilder<BaseFragment> = fragmentBuilder as FragmentBuilder<BaseFragment>

    open fun copy(): TabConfig =
        TabConfig(
            priority = priority,
            id = id,
            label = label,
            icon = icon,
            fragmentBuilder = fragmentBuilder,
            condition = condition,
            onClicked = onClicked
        )

    // start and stop do nothing here, and subclasses can override them.
    override fun start() = Unit

    override fun stop() = Unit
}
