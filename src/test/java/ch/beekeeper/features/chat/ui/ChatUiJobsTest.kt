/*
 * Runs chat-screen logic under Robolectric without drawing any UI. Each test builds its inputs by
 * hand, passes them to one reducer, mapper or use case, and checks the items or view state that
 * come back. Results hold Localizable text, so the shared text() helper resolves it against the
 * test application before any comparison. A lazily built UserPreferences with a fixed current user
 * id is shared by the message-list code, which uses it to tell sent messages from received ones.
 * The keyboard test also stores a chat state addon through a Realm-backed repository before it
 * calls its use case.
 */
package ch.beekeeper.features.chat.ui

import android.app.Application
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.ui.chat.models.HyperlinkState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.PartialSendFilesConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.SendFilesConfirmationViewState
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.SendFilesConfirmationViewStateReducer
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import com.google.gson.JsonParser
import ch.beekeeper.features.chat.ui.inbox.viewmodels.toInboxItem
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialInboxViewState
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The chat screens' own rules, run through their view-state reducers, mappers and use cases.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ChatUiJobsTest {

    /**
     * This is a getter, so each access asks Robolectric for the application of the test now
     * running instead of keeping one from construction.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * It is built on first use and then reused within the test instance. Setting userId makes this
     * user's messages count as sent in the list test.
     */
    private val preferences by lazy { UserPreferences(context).apply { userId = "u-anna" } }

    /**
     * Resolves a Localizable against the test context and trims surrounding whitespace, so the
     * assertions compare plain strings.
     */
    private fun Localizable.text() = localize(context).toString().trim()

    // Job 32: stored messages become the chat's list: a time separator, received and sent bubbles,
    // and the unread marker right after the last message the user has read.
    @Test
    fun storedMessagesBecomeSentAndReceivedItemsWithUnreadMarker() {
        // The use case and the reply mapper get the same FeatureFlags instance, so both read their
        // flags from the same preferences.
        val flags = FeatureFlags(preferences)
        val useCase = ConvertToMessageListItemsUseCase(flags, preferences, RepliedMessageMapper(flags, preferences))
        val chat = ChatId.UserChatId("u-ben")
        // The messages are one minute apart from this start time, and the test expects the list to
        // open with a time separator.
        val start = Date()
        // There are two messages from the other user around one from the current user. The
        // expected received pattern of true, false, true mirrors this order.
        val messages = listOf(
            ChatMessageRealmModel("s1", chat, "u-ben", "Hi Anna", created = start),
            ChatMessageRealmModel("s2", chat, "u-anna", "Hi Ben", created = Date(start.time + 60_000)),
            ChatMessageRealmModel("s3", chat, "u-ben", "Lunch?", created = Date(start.time + 120_000)),
        )

        // Every lookup is stubbed to nothing, and stable ids are the stanza ids. The !! means each
        // model must have one. With lastReadMessageStanzaId set to s2, the unread marker belongs
        // between s2 and s3.
        val items = useCase(
            ConvertToMessageListItemsUseCase.Params(
                messages = messages,
                stableIdLookup = { it.stanzaId!! },
                fileDownloads = emptyMap(),
                translations = emptyMap(),
                profileLookup = { null },
                messageLookup = { null },
                includeSenderName = false,
                selectedMessagesStableIds = emptySet(),
                lastReadMessageStanzaId = "s2",
                highlightedMessageStanzaId = null,
            )
        )

        assertTrue(items.first() is MessageListItem.TimeSeparator)
        // Drops the separator and the marker, which leaves only the bubbles in message order.
        val bubbles = items.filterIsInstance<MessageListItem.RegularMessage>()
        assertEquals(listOf("Hi Anna", "Hi Ben", "Lunch?"), bubbles.map { it.body.text() })
        assertEquals(
            listOf(true, false, true),
            bubbles.map { it is MessageListItem.RegularMessage.ReceivedMessage },
        )
        // The item right after the marker must be the first message after the last read one, here
        // s3. If there were no marker, indexOfFirst would give -1 and items[0] would be the
        // separator, so the cast would fail.
        val marker = items.indexOfFirst { it is MessageListItem.UnreadMarker }
        assertEquals("Lunch?", (items[marker + 1] as MessageListItem.RegularMessage).body.text())
        // Only one unread marker may appear, even though more messages could follow it.
        assertEquals(1, items.count { it is MessageListItem.UnreadMarker })
    }

    // Job 31: an inbox row shows the last message and its unread count, or the failed-send note;
    // selecting a row hides the FAB and titles the action bar with the selection count.
    @Test
    fun inboxRowShowsUnreadCountOrFailedSendAndSelectionDrivesToolbar() {
        // The last message in this inbox record came from the other user, and the record has two
        // unread messages. Only the failed and selected flags vary between the rows built from it.
        val model = InboxItemRealmModel(
            chatId = ChatId.UserChatId("u-ben"),
            messageBody = "Lunch?",
            messageSenderUserId = "u-ben",
            unreadMessageCount = 2,
        )
        // Maps the same record to an inbox row, changing only the failed-send flag and the
        // selection flag.
        fun row(failed: Boolean, selected: Boolean) = model.toInboxItem(
            currentUserId = "u-anna",
            title = "Ben".toLocalizable(),
            avatarUrl = null,
            badgeIconUrl = null,
            senderName = "Ben".toLocalizable(),
            isSelected = selected,
            hasFailedMessages = failed,
            isUserSuspended = false,
            isUserDeleted = false,
            profileLookup = { null },
        )

        val item = row(failed = false, selected = false)
        assertEquals("Lunch?", item.snippet.text())
        assertTrue(item.isUnread)
        assertEquals(2, item.unreadMessageCount)
        // With a failed send, the snippet becomes the localized failure string instead of the last
        // message body.
        val failed = row(failed = true, selected = false)
        assertTrue(failed.hasError)
        assertEquals(context.getString(R.string.error_inbox_message_failed_to_send), failed.snippet.text())

        // Starts from a loaded but empty inbox with no toolbar actions, which shows the empty
        // state.
        var state = InboxViewState(
            PartialInboxViewState.InitialLoading(false),
            PartialInboxViewState.Loading(false),
            PartialInboxViewState.SearchVisible(true),
            PartialInboxViewState.InboxItems(emptyList()),
            PartialInboxViewState.ToolbarActions(null),
        )
        assertTrue(state.emptyStateVisible)
        // Reduces an InboxItems partial that holds two rows, one of them selected. The toolbar
        // title becomes the selected count as a string, and the FAB is hidden while that row is
        // selected.
        state = InboxViewStateReducer.reduce(state, PartialInboxViewState.InboxItems(listOf(item, row(false, true))))
        assertFalse(state.emptyStateVisible)
        assertEquals("1", state.actionToolbarTitle)
        assertTrue(state.fabHidden)
    }

    // Job 36: message info hides the empty receipts tab in one-to-one chats and small groups, but
    // not when the message hides its receipts.
    @Test
    fun messageInfoHidesTheEmptyTabOnlyForSmallChats() {
        // The second Params argument is the size that decides whether a chat counts as small. A
        // value of 2 hides the empty tab in both chat kinds and 5 in a group does not.
        // hideReceipts = true keeps the tab even at 2.
        val useCase = HideEmptyTabUseCase()
        assertTrue(useCase(HideEmptyTabUseCase.Params(ChatId.UserChatId("u-ben"), 2)))
        assertTrue(useCase(HideEmptyTabUseCase.Params(ChatId.GroupChatId("g1"), 2)))
        assertFalse(useCase(HideEmptyTabUseCase.Params(ChatId.GroupChatId("g1"), 5)))
        assertFalse(useCase(HideEmptyTabUseCase.Params(ChatId.UserChatId("u-ben"), 2, hideReceipts = true)))
    }

    // Job 37: a bot's custom keyboard option is chosen by tapping it twice; the confirmed option
    // yields its actions (send a message, or archive the chat).
    @Test
    fun customKeyboardOptionIsConfirmedBySecondTapAndYieldsItsActions() {
        val chat = ChatId.UserChatId("u-bot")
        // The repository writes through a Realm-backed DAO from ChatModule, so the use case later
        // reads the addon stored below by chat id.
        val repository = ChatStateAddonRepository(
            ChatModule.provideChatStateAddonDAO(RealmFactory(context), RealmTransactionHandler(context))
        )
        // Builds an input_options addon with two options: index 0 sends the text "Yes please" and
        // index 1 archives the conversation.
        val inputOptions = JsonParser.parseString(
            """{"prompt":"Lunch?","options":[
                {"prompt":"Yes","actions":[{"action_type":"send_message","send_message":{"text":"Yes please"}}]},
                {"prompt":"Done","actions":[{"action_type":"archive_conversation"}]}]}"""
        ).asJsonObject
        // blockingAwait makes the store finish before the use case reads it.
        repository.updateChatStateAddons(chat, listOf(ChatStateAddon("input_options", inputOptions))).blockingAwait()
        val useCase = CustomKeyboardOptionSelectedUseCase(repository)

        // On the first tap selectedIndex is null, so the tapped index becomes the pending
        // selection and no actions are returned yet.
        val firstTap = useCase(CustomKeyboardOptionSelectedUseCase.Params(chat, index = 0, selectedIndex = null)).blockingGet()
        assertEquals(0, firstTap.selectedIndex)
        assertTrue(firstTap.actions.isEmpty())

        // Tapping the already selected index again confirms it: the selection resets to null and
        // the option's actions come back. The timeout fails the test after ten seconds instead of
        // hanging if the Single never emits.
        val confirmed = useCase(CustomKeyboardOptionSelectedUseCase.Params(chat, index = 0, selectedIndex = 0)).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(null, confirmed.selectedIndex)
        assertEquals("Yes please", (confirmed.actions.single() as CustomKeyboardOptionSelectedUseCase.Action.SendMessage).body)

        // Passing selectedIndex equal to index confirms option 1 without a first tap, and it
        // yields only ArchiveChat.
        val archive = useCase(CustomKeyboardOptionSelectedUseCase.Params(chat, index = 1, selectedIndex = 1)).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf(CustomKeyboardOptionSelectedUseCase.Action.ArchiveChat), archive.actions)
    }

    // Job 34: a file list or caption error blocks sending the picked files.
    @Test
    fun sendFilesConfirmationBlocksSendingWhileAnErrorIsShown() {
        // Starts with no error labels and the send button enabled.
        var state = SendFilesConfirmationViewState(
            PartialSendFilesConfirmationViewState.Toolbar(null),
            PartialSendFilesConfirmationViewState.SendButton(SendButtonState.SEND),
            PartialSendFilesConfirmationViewState.FilePreviews(emptyList()),
            PartialSendFilesConfirmationViewState.FileListErrorLabel(null),
            PartialSendFilesConfirmationViewState.MessageErrorLabel(null),
            PartialSendFilesConfirmationViewState.MessageBarViewState(MessageBarState.FullWithFormatting(HyperlinkState.Hidden)),
            PartialSendFilesConfirmationViewState.Replying(null),
        )
        assertEquals(SendButtonState.SEND, state.sendButtonState)
        // A file-list error label alone moves the button from SEND to SEND_DISABLED, while the
        // message bar partial stays unchanged.
        state = SendFilesConfirmationViewStateReducer.reduce(state, PartialSendFilesConfirmationViewState.FileListErrorLabel("Too big".toLocalizable()))
        assertEquals(SendButtonState.SEND_DISABLED, state.sendButtonState)
    }
}
