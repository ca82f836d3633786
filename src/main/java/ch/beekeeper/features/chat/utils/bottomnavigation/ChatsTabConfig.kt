package ch.beekeeper.features.chat.utils.bottomnavigation

import androidx.annotation.DrawableRes
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig
import io.reactivex.disposables.Disposable

/**
 * The chats tab: opens the chat inbox, reports its clicks, and shows the red dot while unread
 * chats exist (observed only between start and stop).
 */
class ChatsTabConfig(
    @DrawableRes icon: Int,
    private val isEnabled: (FeatureFlags) -> Boolean,
    private val chatAnalytics: ChatAnalytics,
    private val shouldShowRedDotUseCase: ShouldShowRedDotUseCase,
) : TabConfig(
    priority = PRIORITY,
    id = TAB_ID,
    label = R.string.title_chat_inbox,
    icon = icon,
    fragmentBuilder = ChatsTabFragment.Builder(),
    condition = isEnabled,
    onClicked = chatAnalytics::trackChatsTabClicked,
) {

    private var redDotDisposable: Disposable? = null

    override fun copy(): TabConfig = ChatsTabConfig(icon, isEnabled, chatAnalytics, shouldShowRedDotUseCase)

    override fun start() {
        redDotDisposable?.dispose()
        redDotDisposable = shouldShowRedDotUseCase()
            .subscribe({ badgeUpdatesSubject.onNext(Optional(it)) }, { logException(it) })
    }

    override fun stop() {
        redDotDisposable?.dispose()
        redDotDisposable = null
    }

    private companion object {
        const val PRIORITY = 50
        const val TAB_ID = "Chats"
    }
}
