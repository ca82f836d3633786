package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.dialogs.ConversationDialogs
import ch.beekeeper.sdk.ui.utils.BulkActionToolbar
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import io.reactivex.android.schedulers.AndroidSchedulers
import ly.iterative.itly.ChatArchived

abstract class ConversationsFragment : BaseConversationsFragment() {

    internal val bulkActionToolbar = BulkActionToolbar(
        menuRes = R.menu.conversation_bulk_actions,
        callback = object : BulkActionToolbar.Callback {

            override fun onDrawMenu(menu: Menu) {
                // The subclass hook runs first, but the visibility rules below take effect
                // afterwards and override it for these items.
                onBulkActionToolbarEnabled(menu)
                val selectedConversations = adapter.selectedConversations
                // Mute actions are only offered when every selected conversation is a group
                if (selectedConversations.all { it.isGroup }) {
                    // If any selected group is unmuted, "mute" is shown and "unmute" is hidden.
                    // "Unmute" appears only when every selected group is already muted.
                    val hasUnmuted = selectedConversations.any { !it.isMuted }
                    menu.findItem(R.id.menubtn_mute).isVisible = hasUnmuted
                    menu.findItem(R.id.menubtn_unmute).isVisible = !hasUnmuted
                } else {
                    menu.findItem(R.id.menubtn_mute).isVisible = false
                    menu.findItem(R.id.menubtn_unmute).isVisible = false
                }

                // The read and unread items depend on the same flag. Because one check uses any()
                // and the other none(), a selection with at least one unread conversation shows
                // only "mark as read", and an all-read selection shows only "mark as unread".
                menu.findItem(R.id.menubtn_mark_as_read).isVisible =
                    featureFlags.canMarkChatsAsReadOrUnread() && areAllSelectedConversationsUnread()
                menu.findItem(R.id.menubtn_mark_as_unread).isVisible =
                    featureFlags.canMarkChatsAsReadOrUnread() && areAllSelectedConversationsRead()
            }

            override fun onDisable() {
                onBulkActionToolbarDisabled()
                // The subclass hook runs before the selection is cleared, so overrides can still
                // see the selected conversations.
                adapter.clearSelection()
            }

            override fun onActionItemClicked(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menubtn_archive -> archiveBulk(true)
                    R.id.menubtn_unarchive -> archiveBulk(false)
                    R.id.menubtn_mute -> muteBulk()
                    R.id.menubtn_unmute -> unmuteBulk()
                    R.id.menubtn_mark_as_read -> bulkMarkAsReadOrUnread(unread = false)
                    R.id.menubtn_mark_as_unread -> bulkMarkAsReadOrUnread(unread = true)
                    else -> return false
                }
                return true
            }

        }
    )

    protected open fun onBulkActionToolbarEnabled(menu: Menu) {}

    protected open fun onBulkActionToolbarDisabled() {}

    override fun setupClickListeners() {
        // Bulk mode is enabled before the toggle. That way the first long-pressed conversation
        // becomes selected and sets the toolbar title to 1.
        adapter.setOnLongClickListener { conversation ->
            enableBulkActionMode()
            toggleSelection(conversation)
        }

        adapter.setOnAvatarClickListener { conversation ->
            when {
                // In bulk mode an avatar tap toggles selection just like a row tap. Outside bulk
                // mode, a conversation with a userId opens that profile first, before the group
                // check. A conversation with neither does nothing.
                bulkActionToolbar.isEnabled -> toggleSelection(conversation)
                conversation.userId != null -> openProfile(conversation.userId!!)
                conversation.isGroup -> openConversationDetails(conversation.id)
            }
        }

        adapter.setOnClickListener { conversation ->
            if (bulkActionToolbar.isEnabled) {
                toggleSelection(conversation)
            } else {
                openConversation(conversation.id)
            }
        }
    }

    private fun openProfile(userId: String) {
        LinkHandler.handle(context!!, UrlRepository.profileUrl(userId))
    }

    private fun openConversationDetails(conversationId: Int) {
        LinkHandler.handle(context!!, UrlRepository.legacyChatDetailsUrl(conversationId))
    }

    private fun enableBulkActionMode() {
        // Without this guard, the activity cast could fail while the fragment is detached.
        if (!isAdded) return
        bulkActionToolbar.enable(activity as BaseActivity)
    }

    private fun archiveBulk(archived: Boolean) {
        val conversationIds = getSelectedConversationIds()
        // An empty selection returns without calling the controller, so no toolbar change or
        // feedback happens.
        if (conversationIds.isEmpty()) return
        conversationController
            .archiveAll(conversationIds, archived)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    bulkActionToolbar.disable()
                    // The callback can run after the view is gone. The snackbar is only shown
                    // while a view exists, because view!! would otherwise throw.
                    if (isViewCreated) {
                        SnackbarUtil.show(
                            view = view!!,
                            message = getArchiveFeedbackMessage(conversationIds.size, archived),
                            actionLabel = R.string.btn_undo,
                            action = {
                                conversationController
                                    .archiveAll(conversationIds, !archived)
                                    .bindLoadingIndicator(loadingIndicator)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        {},
                                        { errorHandler.handle(it) }
                                    )
                                    .ownedBy(destroyer)
                            }
                        )
                    }
                },
                { errorHandler.handleActionError(it) }
            )
            .ownedBy(destroyer)
    }

    private fun getArchiveFeedbackMessage(count: Int, archived: Boolean): CharSequence =
        QuantityStrings.get(
            context = context!!,
            res = if (archived) {
                R.plurals.message_conversations_archived
            } else {
                R.plurals.message_conversations_unarchived
            },
            quantity = count
        )

    private fun toggleSelection(conversation: Conversation) {
        // This flips the selection state. When the last selected item is deselected, the count
        // drops to 0 and bulk mode ends. Otherwise the title shows the count, and the menu is
        // redrawn so that item visibility tracks the new selection.
        adapter.setSelectedConversation(conversation, !adapter.isConversationSelected(conversation))
        val selectedConversations = adapter.selectedConversationCount
        if (selectedConversations == 0) {
            bulkActionToolbar.disable()
        } else {
            bulkActionToolbar.setTitle(selectedConversations.toString())
            bulkActionToolbar.invalidateMenu()
        }
    }

    private fun muteBulk() {
        // The IDs are captured before the dialog opens. That way the mute applies to the selection
        // as it was when the action was chosen.
        val conversationIds = adapter.selectedConversations.map { it.id }
        ConversationDialogs.showNotificationSettingsDialog(context!!)
            .subscribe(
                {
                    // A choice without hours ends the flow without calling the controller, and the
                    // toolbar stays enabled.
                    val hours = it.hours ?: return@subscribe
                    muteConversations(conversationIds, hours)
                },
                { errorHandler.handle(it) }
            )
            .ownedBy(destroyer)
    }

    private fun unmuteBulk() {
        unmuteConversations(adapter.selectedConversations.map { it.id })
    }

    private fun muteConversations(conversationIds: List<Int>, hours: Long) {
        conversationController
            .mute(conversationIds, hours)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { bulkActionToolbar.disable() }
            .subscribe(
                { showSnackbar(QuantityStrings.get(context!!, R.plurals.message_chats_muted, conversationIds.size)) },
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it)
                            .message(R.string.error_failed_to_mute_group)
                            .ignoreOffline()
                    )
                }
            )
            .ownedBy(destroyer)
    }

    private fun unmuteConversations(conversationIds: List<Int>) {
        conversationController
            .mute(conversationIds, hours = null)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { bulkActionToolbar.disable() }
            .subscribe(
                { showSnackbar(QuantityStrings.get(context!!, R.plurals.message_chats_unmuted, conversationIds.size)) },
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it)
                            .message(R.string.error_failed_to_unmute_group)
                            .ignoreOffline()
                    )
                }
            )
            .ownedBy(destroyer)
    }

    private fun getSelectedConversationIds(): List<Int> =
        adapter.selectedConversations
            .map { it.id }

    /**
     * Despite its name, this is true when at least one selected conversation is unread. With a
     * selection of one read and one unread conversation, "mark as read" is therefore offered.
     */
    private fun areAllSelectedConversationsUnread(): Boolean =
        adapter.selectedConversations.any { it.isUnread }

    /**
     * True only when no selected conversation is unread. For an empty selection it is true, the
     * same vacuous result that all() gives.
     */
    private fun areAllSelectedConversationsRead(): Boolean =
        adapter.selectedConversations.none { it.isUnread }

    private fun bulkMarkAsReadOrUnread(unread: Boolean) {
        val conversationIds = getSelectedConversationIds()
        // An empty selection returns early, the same as archiveBulk, so the controller is never
        // called with no IDs.
        if (conversationIds.isEmpty()) return
        conversationController
            .markAllAsReadOrUnread(conversationIds, unread)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    bulkActionToolbar.disable()
                    showSnackbar(getMarkAsReadFeedbackMessage(conversationIds.size, unread))
                },
                { errorHandler.handleActionError(it) }
            )
            .ownedBy(destroyer)
    }

    private fun getMarkAsReadFeedbackMessage(count: Int, unread: Boolean): CharSequence =
        QuantityStrings.get(
            context = context!!,
            res = if (unread) {
                R.plurals.message_conversations_marked_as_unread
            } else {
                R.plurals.message_conversations_marked_as_read
            },
            quantity = count
        )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful result that carries extras is handled. Cancelled results and
            // results without data are ignored.
            resultCode != Activity.RESULT_OK -> return
            data == null -> return
        }

        val bundle = data.extras ?: return
        when (requestCode) {
            REQUEST_OPEN_CONVERSATION -> {
                // The archived key is checked before the unarchived key. A bundle with neither key
                // produces no snackbar.
                val (conversationId, archived) = when {
                    bundle.containsKey("ch.beekeeper.sdk.ui.fragments.ConversationFragment.archived_conversation_id") -> {
                        bundle.getInt("ch.beekeeper.sdk.ui.fragments.ConversationFragment.archived_conversation_id") to true
                    }
                    bundle.containsKey("ch.beekeeper.sdk.ui.fragments.ConversationFragment.unarchived_conversation_id") -> {
                        bundle.getInt("ch.beekeeper.sdk.ui.fragments.ConversationFragment.unarchived_conversation_id") to false
                    }
                    else -> return
                }

                view?.let {
                    SnackbarUtil.show(
                        view = it,
                        message = getArchiveFeedbackMessage(1, archived),
                        actionLabel = R.string.btn_undo,
                        action = {
                            conversationController
                                .archive(conversationId, !archived, ChatArchived.TriggeredFrom.INBOX)
                                .bindLoadingIndicator(loadingIndicator)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {},
                                    { errorHandler.handle(it) }
                                )
                                .ownedBy(destroyer)
                        }
                    )
                }
            }
        }
    }

    private fun openConversation(conversationId: Int) {
        ConversationActivity.IntentBuilder(conversationId)
            .startActivity(this, REQUEST_OPEN_CONVERSATION)
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen ends bulk mode. onDisable then clears the adapter selection, so the
        // selection does not survive a pause.
        bulkActionToolbar.disable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menubtn_show_archive) {
            ConversationsArchiveActivity.IntentBuilder().startActivity(this)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * This is the request code that links openConversation to the result branch in
         * onActivityResult.
         */
        private const val REQUEST_OPEN_CONVERSATION = 1
    }

}
