package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * "/conversations": a tab of the home screen. Without a performer (no home screen at hand) the link
 * opens the home screen, which switches to the tab.
 */
class ConversationsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val TAB_ID = "Conversations"
        val PATH_EXPRESSIONS = setOf("/conversations")
    }

    /** "?folder=archive" (UrlRepository.legacyChatsUrl): the archived conversations, over the tab when the link opened the app. */
    private val isArchive: Boolean
        get() = url.getQueryParameter("folder") == "archive"

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        if (!isArchive || isAppEntry) performer.switchTab<BaseFragment>(TAB_ID)
        if (isArchive) execute(context)
    }

    override fun execute(context: Context) {
        if (isArchive) ConversationsArchiveActivity.IntentBuilder().startActivity(context) else executeOnHomeScreen(context)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean = featureFlags.isChatsV1Enabled()
}
