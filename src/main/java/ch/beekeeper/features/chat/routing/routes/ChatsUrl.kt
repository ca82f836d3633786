package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * "/chats": the home screen's chats tab. Without a performer the link opens the home screen, which switches to the tab.
 */
internal class ChatsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        performer.switchTab<ChatsTabFragment>(TAB_ID)
    }

    override fun execute(context: Context) = executeOnHomeScreen(context)

    override fun isValid(featureFlags: FeatureFlags): Boolean {
        return featureFlags.isChatsV2Enabled()
    }

    companion object {
        const val TAB_ID = "Chats"
    }
}
