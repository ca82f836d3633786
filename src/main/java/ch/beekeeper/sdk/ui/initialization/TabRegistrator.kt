/*
 * Registers the home screen's bottom tabs with HomeTabProvider. Each tab is a TabConfig with a
 * priority, id, label, icon, fragment builder, and optionally a condition and a click callback.
 * Priorities fall from 100 for "Home Screen" to 20 for "More Tab". How they order or filter tabs
 * is decided by the provider. Two configs share id "Conversations" and priority 60, and their
 * conditions exclude each other. Click callbacks are bound references into NavigationAnalytics, so
 * the inject call in create must come before any registration.
 */
package ch.beekeeper.sdk.ui.initialization

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.fragments.RetiredConversationsFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * Registers tabs on home screen
 */
class TabRegistrator : BaseInitializer {
    /**
     * Set by the inject call in create; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    override fun create(context: Context) {
        context.provideUIComponent().inject(this)

        // Gated on shouldShowHomeScreen of the condition's argument. This is the only config here
        // without an onClicked callback.
        homeTabProvider.registerTab(
            TabConfig(
                priority = 100,
                id = "Home Screen",
                label = R.string.title_home,
                icon = R.drawable.ic_home_filled,
                fragmentBuilder = HomeScreenFragment.Builder(),
                condition = { it.shouldShowHomeScreen() }
            )
        )
        // The bound reference navigationAnalytics::trackStreamsTabClicked reads
        // navigationAnalytics when this line runs, so the property must already be injected.
        homeTabProvider.registerTab(
            TabConfig(
                priority = 80,
                id = "StreamsTab",
                label = R.string.title_streams,
                icon = R.drawable.ic_streams_filled,
                fragmentBuilder = StreamsTabFragment.Builder(),
                onClicked = navigationAnalytics::trackStreamsTabClicked
            )
        )
        // Chats v1 variant of the Conversations tab. Whenever v1 is enabled, the retired variant's
        // condition below is false, so at most one of the two matches.
        homeTabProvider.registerTab(
            TabConfig(
                priority = 60,
                id = "Conversations",
                label = R.string.title_private_messages,
                icon = R.drawable.ic_chats_filled,
                fragmentBuilder = ConversationsInboxFragment.Builder(),
                condition = { it.isChatsV1Enabled() },
                onClicked = navigationAnalytics::trackLegacyChatsTabClicked
            )
        )
        // Fallback used when neither chat version is enabled. With v2 on and v1 off, neither
        // Conversations config matches, so this file contributes no tab with that id. Both
        // variants report clicks through trackLegacyChatsTabClicked.
        homeTabProvider.registerTab(
            TabConfig(
                priority = 60,
                id = "Conversations",
                label = R.string.title_private_messages,
                icon = R.drawable.ic_chats_filled,
                fragmentBuilder = RetiredConversationsFragment.Builder(),
                condition = { !it.isChatsV1Enabled() && !it.isChatsV2Enabled() },
                onClicked = navigationAnalytics::trackLegacyChatsTabClicked
            )
        )
        // Notifications and More pass no condition, so whether they show depends on how the
        // provider treats a missing condition.
        homeTabProvider.registerTab(
            TabConfig(
                priority = 40,
                id = "Notifications",
                label = R.string.title_notifications,
                icon = R.drawable.ic_bell_filled,
                fragmentBuilder = NotificationsFragment.Builder(),
                onClicked = navigationAnalytics::trackNotificationsTabClicked
            )
        )
        // Lowest priority among the six configs registered here.
        homeTabProvider.registerTab(
            TabConfig(
                priority = 20,
                id = "More Tab",
                label = R.string.title_more_tab,
                icon = R.drawable.ic_more_filled,
                fragmentBuilder = MoreFragment.Builder(),
                onClicked = navigationAnalytics::trackMoreTabClicked
            )
        )
    }
}
