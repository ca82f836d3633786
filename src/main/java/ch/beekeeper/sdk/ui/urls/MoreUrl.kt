package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * "/more": a tab of the home screen. Without a performer (no home screen at hand) the link
 * opens the home screen, which switches to the tab.
 */
class MoreUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val TAB_ID = "More Tab"

    }

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        performer.switchTab<BaseFragment>(TAB_ID)
    }

    override fun execute(context: Context) = executeOnHomeScreen(context)
}
