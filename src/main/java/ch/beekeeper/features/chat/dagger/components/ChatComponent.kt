/*
 * Declares the chat feature's Dagger graph, built on UIComponent and the two chat modules. Callers
 * take the view-model factory and connection monitor directly and open one of three subcomponents
 * for activities, fragments or background work. The inject methods fill fields of objects the
 * system creates itself, such as views and workers. ChatScope ties scoped bindings, including the
 * view-model factory, to one ChatComponent instance, so everything injected through that instance
 * shares them.
 */
package ch.beekeeper.features.chat.dagger.components

import android.app.Application
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.dagger.modules.ChatViewModelModule
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator
import ch.beekeeper.features.chat.initialization.TabRegistrator
import ch.beekeeper.features.chat.routing.RoutingInitializer
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView
import ch.beekeeper.features.chat.ui.chat.views.MessagePhotoView
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.XMPPInitializer
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Only the bindings that UIComponent exposes through its own provision methods are visible here,
 * not its whole graph.
 */
@Component(
    dependencies = [UIComponent::class],
    modules = [
        ChatModule::class,
        ChatViewModelModule::class
    ]
)
@ChatScope
interface ChatComponent {

    fun chatViewModelProviderFactory(): ChatViewModelProviderFactory

    /**
     * Dagger builds a fresh subcomponent on each of these three calls. Each one sees every binding
     * of this component, and its own scoped bindings live as long as that subcomponent instance.
     */
    fun getChatFragmentSubcomponent(): ChatFragmentSubcomponent

    fun getChatActivitySubcomponent(): ChatActivitySubcomponent

    fun getChatServiceSubcomponent(): ChatServiceSubcomponent

    fun xmppConnectionMonitor(): XMPPConnectionMonitor

    fun inject(repliedMessageView: RepliedMessageView)
    fun inject(messageBubbleView: MessageBubbleView)
    fun inject(chatSharingTargetRegistrator: ChatSharingTargetRegistrator)
    fun inject(customKeyboard: CustomKeyboard)
    fun inject(enterLinkView: EnterLinkView)
    fun inject(startMessageSendingServiceWorker: MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker)
    fun inject(messageBarView: MessageBarView)
    fun inject(previewLinkView: PreviewLinkView)
    fun inject(messageVoiceRecordingView: MessageVoiceRecordingView)
    fun inject(rtfComposerView: RtfComposerView)
    fun inject(messagePhotoView: MessagePhotoView)
    fun inject(messageVoiceRecordingPlayButton: MessageVoiceRecordingPlayButton)
    fun inject(xmppInitializer: XMPPInitializer)
    fun inject(progressBar: ProgressBar)
    fun inject(tabRegistrator: TabRegistrator)
    fun inject(routingInitializer: RoutingInitializer)

    @Component.Builder
    interface Builder {

        // Binds the given Application into the graph as it is; build throws IllegalStateException
        // if this or uiComponent was not called.
        @BindsInstance
        fun application(application: Application): Builder

        fun uiComponent(uiComponent: UIComponent): Builder

        fun build(): ChatComponent

    }

}
