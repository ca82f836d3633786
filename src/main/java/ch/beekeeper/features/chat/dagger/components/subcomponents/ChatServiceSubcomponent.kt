/*
 * Injects the chat feature's background classes (the upload broadcast receiver, the sending and
 * sync workers and the XMPP session service) through a subcomponent from
 * ChatComponent.getChatServiceSubcomponent.
 */
package ch.beekeeper.features.chat.dagger.components.subcomponents

import ch.beekeeper.features.chat.dagger.scopes.ChatServiceScope
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import dagger.Subcomponent

/**
 * ChatServiceScope bindings are shared only within one subcomponent instance.
 */
@ChatServiceScope
@Subcomponent
interface ChatServiceSubcomponent {

    fun inject(fileUploadReceiver: FileUploadBroadcastReceiver)

    fun inject(messageSendingService: MessageSendingWorker)

    fun inject(chatSyncWorker: ChatSyncWorker)

    fun inject(xmppSessionService: XMPPSessionService)

}
