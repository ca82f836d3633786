/*
 * Keeps the chat message bar and message list in step with the addons attached to the newest
 * message of a conversation. Any change to the conversation, the last message or the last pending
 * message reruns onAddonsChanged. That method takes the first addon of each known type from
 * latestAddons and pushes input state, progress, the reload timer and last-message highlighting to
 * the views. Actions emitted by the message bar become archive calls on ActionPerformer or
 * RawMessage values published on messages. Both messagesAdapter and messageBarView must be
 * assigned before any watched data triggers onAddonsChanged, since it reads both and throws while
 * either is unset.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction
import ch.beekeeper.sdk.core.domains.legacy_chats.utils.AddonUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.customviews.MessageBarView
import ch.beekeeper.sdk.ui.domains.legacy_chats.dto.RawMessage
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.tasks.RepeatingTask

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.time.Duration.Companion.seconds

internal class AddonManager(
        conversationData: SingleItemData<Conversation>,
        messageController: MessageController,
        private val actionPerformer: ActionPerformer
) : Restartable, Destroyable {
    /**
     * The destroyer owns only the repeating reload task, while the restarter owns the data and
     * action subscriptions that start and stop pause or resume.
     */
    private val destroyer = Destroyer()
    private val restarter = Restarter()

    private var messageBarViewValue: MessageBarView? = null
    lateinit var messagesAdapter: MessagesAdapter

    private val lastMessageData: SingleItemData<Message> = messageController.lastMessage
    private val lastPendingMessageData: SingleItemData<PendingMessage> = messageController.lastPendingMessage

    /**
     * A PublishSubject gives subscribers only the messages emitted after they subscribe, and it is
     * exposed below as a plain Observable so callers cannot emit into it.
     */
    private val messagesSubject: PublishSubject<RawMessage> = PublishSubject.create()
    val messages: Observable<RawMessage> = messagesSubject

    // Periodically reloads the conversation while an incoming message is awaited
    private val reloadConversationTask: RepeatingTask

    init {
        restarter.own(RestarterUtil.attach(conversationData) {
            onAddonsChanged()
        })

        restarter.own(RestarterUtil.attach(lastMessageData) {
            onAddonsChanged()
        })

        restarter.own(RestarterUtil.attach(lastPendingMessageData) {
            onAddonsChanged()
        })

        // Owned by the destroyer so that destroy() tears it down, and switched on or off by
        // onAddonsChanged.
        reloadConversationTask = destroyer.own(RepeatingTask(
                action = {
                    actionPerformer.reloadConversation()
                },
                interval = RELOAD_INTERVAL
        ))
    }

    /**
     * A pending message takes precedence over the last sent one, so the addons of a message still
     * being sent apply at once; the result is null when neither data source holds an item.
     */
    val latestAddons: List<AddonWrapper>?
        get() = when {
            lastPendingMessageData.hasItem() -> lastPendingMessageData.item!!.addons
            lastMessageData.hasItem() -> lastMessageData.item!!.addons
            else -> null
        }

    var messageBarView: MessageBarView
        get() = messageBarViewValue!!
        set(messageBarView) {
        messageBarViewValue = messageBarView

        // Actions other than archiving and sending are ignored.
        restarter.own(RestarterUtil.attach(messageBarView.getActions()) {
            when (it) {
                is ArchiveConversationAction -> actionPerformer.archiveConversation()
                is SendMessageAction -> {
                    // A null text becomes an empty string, so a SendMessageAction with no text
                    // still yields a RawMessage carrying its type and addons.
                    val message = RawMessage(it.text ?: "", it.messageType, it.addons)
                    messagesSubject.onNext(message)
                }
            }
        })
    }

    private fun onAddonsChanged() {
        val addons = latestAddons

        // Only the first addon of each type is used, and any later duplicates of that type are
        // ignored.
        val inputOptionsAddon = AddonUtils.getFirstAddonOfType(addons, InputOptionsAddon::class.java)
        val awaitIncomingMessageAddon = AddonUtils.getFirstAddonOfType(addons, AwaitIncomingMessageAddon::class.java)
        val disableInputAddon = AddonUtils.getFirstAddonOfType(addons, DisableInputAddon::class.java)
        val textOnlyInputAddon = AddonUtils.getFirstAddonOfType(addons, TextOnlyInputAddon::class.java)
        // The input options addon is passed whole, while the disable, await and text-only addons
        // count only by their presence.
        messageBarView.setMessageInputState(inputOptionsAddon, disableInputAddon != null, awaitIncomingMessageAddon != null, textOnlyInputAddon != null)

        val progressAddon = AddonUtils.getFirstAddonOfType(addons, ProgressAddon::class.java)
        messageBarView.setProgressAddon(progressAddon)

        // The conversation is polled only while the newest message awaits an incoming reply, so
        // polling stops once a message without that addon becomes the latest.
        reloadConversationTask.toggle(awaitIncomingMessageAddon != null)

        val highlightLastMessageAddon = AddonUtils.getFirstAddonOfType(addons, HighlightLastMessageAddon::class.java)
        // Highlighting is recomputed on every change, so it turns off again as soon as the newest
        // message lacks the highlight addon.
        messagesAdapter.highlightLastMessage = highlightLastMessageAddon != null
    }

    override fun destroy() {
        destroyer.destroy()
    }

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }

    interface ActionPerformer {
        fun reloadConversation()

        fun archiveConversation()
    }

    companion object {
        /**
         * Time between two reloadConversation calls while polling is active.
         */
        private val RELOAD_INTERVAL = 8.seconds
    }
}
