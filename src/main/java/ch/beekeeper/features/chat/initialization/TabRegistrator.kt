/*
 * Registers two chat tab configurations with the injected HomeTabProvider. Both share the same
 * analytics and red-dot use case but differ in icon and in their enablement rule. The rules depend
 * on the chats V1 and V2 permissions. With V2 on, V1 decides which of the two configurations
 * applies; with V2 off, neither does.
 */
package ch.beekeeper.features.chat.initialization

import android.content.Context
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.utils.bottomnavigation.ChatsTabConfig
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import javax.inject.Inject

class TabRegistrator : BaseInitializer {
    @Inject
    lateinit var chatAnalytics: ChatAnalytics

    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    @Inject
    lateinit var shouldShowRedDotUseCase: ShouldShowRedDotUseCase

    override fun create(context: Context) {
        // All three lateinit fields are filled here and must be set before the configurations
        // below read them.
        context.provideChatComponent().inject(this)
        // Uses ic_chats_tab and is enabled only when both chats V1 and chats V2 are on.
        homeTabProvider.registerTab(
            ChatsTabConfig(
                icon = R.drawable.ic_chats_tab,
                isEnabled = { permissions ->
                    permissions.isChatsV2Enabled() && permissions.isChatsV1Enabled()
                },
                chatAnalytics = chatAnalytics,
                shouldShowRedDotUseCase = shouldShowRedDotUseCase,
            )
        )
        // Uses ic_chats_filled and is enabled only when V2 is on and V1 is off. For any one
        // permission set, at most one of the two tabs is therefore enabled.
        homeTabProvider.registerTab(
            ChatsTabConfig(
                icon = R.drawable.ic_chats_filled,
                isEnabled = { permissions ->
                    permissions.isChatsV2Enabled() && !permissions.isChatsV1Enabled()
                },
                chatAnalytics = chatAnalytics,
                shouldShowRedDotUseCase = shouldShowRedDotUseCase,
            )
        )
    }
}
