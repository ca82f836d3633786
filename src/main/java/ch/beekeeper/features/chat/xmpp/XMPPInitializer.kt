/*
 * Runs chat setup once, through create(context). It injects dependencies, initializes Smack for
 * Android and sets the default reply timeout. It then changes Smack's parser registry by dropping
 * one provider and registering custom extension and IQ providers, each keyed by element name and
 * namespace. In debug builds it routes Smack debugging to XMPPLogger. It initializes
 * XMPPServiceManager last, so the providers are registered before it starts.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context

import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddonsProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessageProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachmentProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxConversationUpdateProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxMessageResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxSnippetProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageHintsProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageMarkedAsReadProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptMarkProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ReplyProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.RetractedProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.StanzaAckProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.TimestampProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.UnreadCountProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.CustomMamFinIQProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.RedDotIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.UnreadMarkerIQResultProvider
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.BaseInitializer

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.android.AndroidSmackInitializer
import org.jivesoftware.smack.provider.ProviderManager

class XMPPInitializer : BaseInitializer {

    companion object {
        /**
         * Converted to milliseconds for Smack: 20 seconds becomes 20000, which fits in an Int.
         */
        private val REPLY_TIMEOUT = 20.toDuration(DurationUnit.SECONDS)

        private fun removeUnusedExtensionProviders() {
            // Unregisters the provider for "x" elements in the muc#user namespace, so such
            // elements are no longer parsed by it.
            ProviderManager.removeExtensionProvider("x", "http://jabber.org/protocol/muc#user")
        }

        /**
         * Smack selects a provider by the pair of element name and namespace, so the same name can
         * map to different providers under different namespaces.
         */
        fun addExtensionProviders() {
            ProviderManager.addExtensionProvider(
                "result",
                "erlang-solutions.com:xmpp:inbox:0",
                InboxMessageResultProvider
            )
            ProviderManager.addExtensionProvider(
                "x",
                "erlang-solutions.com:xmpp:inbox:0#conversation",
                InboxConversationUpdateProvider
            )
            ProviderManager.addExtensionProvider(
                "stanza-ack",
                "urn:bkpr:xmpp:stanza-ack:0",
                StanzaAckProvider
            )
            ProviderManager.addExtensionProvider(
                "receipt",
                "bkpr:xmpp:markers:0",
                MessageReceiptProvider
            )
            // "receipt", "mark" and "marked" share one namespace and are told apart by element
            // name alone.
            ProviderManager.addExtensionProvider(
                "mark",
                "bkpr:xmpp:markers:0",
                MessageReceiptMarkProvider
            )
            ProviderManager.addExtensionProvider(
                "marked",
                "bkpr:xmpp:markers:0",
                MessageMarkedAsReadProvider
            )
            ProviderManager.addExtensionProvider(
                "file-attachment",
                "urn:bkpr:xmpp:files:0",
                FileAttachmentProvider
            )
            ProviderManager.addExtensionProvider(
                "chat-state-addons",
                "bkpr:xmpp:addons:0",
                ChatStateAddonsProvider
            )
            ProviderManager.addExtensionProvider(
                "event-message",
                "urn:bkpr:xmpp:event:0",
                EventMessageProvider
            )
            ProviderManager.addExtensionProvider(
                "unread-count",
                "urn:bkpr:red-dot",
                UnreadCountProvider
            )
            ProviderManager.addExtensionProvider(
                "retracted",
                "urn:esl:message-retract-by-stanza-id:0",
                RetractedProvider
            )
            ProviderManager.addExtensionProvider(
                "timestamp",
                "urn:bkpr:xmpp:timestamp",
                TimestampProvider
            )
            ProviderManager.addExtensionProvider(
                "inbox-snippet",
                "urn:bkpr:hints",
                InboxSnippetProvider
            )
            ProviderManager.addExtensionProvider(
                "reply",
                "urn:xmpp:reply:0",
                ReplyProvider
            )
            ProviderManager.addExtensionProvider(
                "message-hints",
                "bkpr:xmpp:message-hints:0",
                MessageHintsProvider
            )
        }

        /**
         * IQ providers are keyed the same way, so "query" maps to a different result provider in
         * each namespace.
         */
        fun addIQResultProviders() {
            ProviderManager.addIQProvider("query", "bkpr:xmpp:markers:0", MessageDetailsIQResultProvider)

            ProviderManager.addIQProvider(
                "query",
                "erlang-solutions.com:xmpp:inbox:0#conversation",
                InboxConversationStateIQResultProvider
            )
            // Registering for "fin" in urn:xmpp:mam:2 replaces any provider Smack already had for
            // that pair.
            ProviderManager.addIQProvider(
                "fin",
                "urn:xmpp:mam:2",
                CustomMamFinIQProvider,
            )
            ProviderManager.addIQProvider(
                "query",
                "urn:bkpr:red-dot",
                RedDotIQResultProvider
            )
            ProviderManager.addIQProvider(
                "query",
                "esl:xmpp:smart-markers:0",
                UnreadMarkerIQResultProvider
            )
        }

        private fun enableDebugging() {
            // The debugger class is named by its full class name, so Smack can instantiate
            // XMPPLogger with the connection.
            System.setProperty("smack.debuggerClass", XMPPLogger::class.java.name)
            System.setProperty("smack.debugEnabled", "true")
            SmackConfiguration.DEBUG = true
        }
    }

    @Inject
    lateinit var xmppServiceManager: XMPPServiceManager

    override fun create(context: Context) {
        // Must run first: xmppServiceManager is lateinit, and reading it before injection throws.
        provideChatComponent(context).inject(this)
        // Smack is initialized before any provider is changed, so the changes below apply to the
        // set-up registry.
        AndroidSmackInitializer.initialize(context)
        SmackConfiguration.setDefaultReplyTimeout(REPLY_TIMEOUT.inWholeMilliseconds.toInt())
        removeUnusedExtensionProviders()
        addExtensionProviders()
        addIQResultProviders()
        // Debug logging is turned on only when isDebugApp returns true for this context.
        if (AppUtil.isDebugApp(context)) {
            enableDebugging()
        }
        setupXmppServiceManager()
    }

    private fun setupXmppServiceManager() {
        // Called after all providers are registered, so the manager starts with every parser in
        // place.
        xmppServiceManager.initialize()
    }
}
