/*
 * Holds the chats tab's floating action button visibility and its navigation. The button is
 * visible only when chat creation is enabled by the feature flag and it has not been hidden
 * through setFABHidden. A click opens the one-on-one chat creation link, and leaving the tab emits
 * an event that dismisses the bulk-action toolbar.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.events.ChatsTabEvent
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialChatsTabViewState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

internal class ChatsTabViewModel @Inject constructor(
    application: Application,
    private val featureFlags: FeatureFlags,
) : BaseActivityViewModel<ChatsTabViewState, PartialChatsTabViewState>(application) {

    /**
     * The setter pushes a new state only on a real change. Example: calling setFABHidden(true)
     * twice in a row updates the state once.
     */
    private var fabHidden = false
        set(value) {
            if (field != value) {
                field = value
                updateViewStateForFAB()
            }
        }

    private fun isChatCreationEnabled() = featureFlags.isChatCreationEnabled()

    override val viewStateReducer get() = ChatsTabViewStateReducer

    /**
     * fabHidden is false at construction, so the initial state depends only on the flag.
     */
    override fun initNewViewState() = ChatsTabViewState(
        PartialChatsTabViewState.FABVisible(data = isChatCreationEnabled()),
    )

    private fun updateViewStateForFAB() {
        // The flag is read again on every update, so a changed flag takes effect at the next hide
        // or show.
        updatePartialViewState(
            PartialChatsTabViewState.FABVisible(isChatCreationEnabled() && !fabHidden),
        )
    }

    fun onFloatingActionButtonClicked() {
        openLink(UrlRepository.oneOnOneChatCreationUrl())
    }

    fun setFABHidden(hidden: Boolean) {
        fabHidden = hidden
    }

    fun onNavigatedAwayFromTab() {
        emitEvent(ChatsTabEvent.DismissBulkActionToolbar)
    }
}
