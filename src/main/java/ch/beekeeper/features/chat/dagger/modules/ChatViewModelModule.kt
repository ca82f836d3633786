/*
 * Registers twelve chat ViewModels into the Dagger map that ChatModule passes to
 * ChatViewModelProviderFactory. Each abstract @Binds method adds one entry. Its key, from
 * ChatViewModelKey, is the ViewModel class, and its value is a Provider for that class, so a
 * ViewModel is built only when the provider is invoked. Dagger reads only these method signatures
 * and never calls the methods.
 */
package ch.beekeeper.features.chat.dagger.modules

import androidx.lifecycle.ViewModel

import ch.beekeeper.features.chat.dagger.keys.ChatViewModelKey
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ChatViewModelModule {

    @ChatViewModelKey(ArchiveViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createArchiveViewModel(viewModel: ArchiveViewModel): ViewModel

    @ChatViewModelKey(InboxViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createInboxViewModel(viewModel: InboxViewModel): ViewModel

    @ChatViewModelKey(ChatsTabViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createChatsTabViewModel(viewModel: ChatsTabViewModel): ViewModel

    @ChatViewModelKey(ChatViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createChatViewModel(viewModel: ChatViewModel): ViewModel

    @ChatViewModelKey(ChatDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createChatDetailsViewModel(viewModel: ChatDetailsViewModel): ViewModel

    @ChatViewModelKey(AddChatMemberViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createAddChatMemberViewModel(viewModel: AddChatMemberViewModel): ViewModel

    @ChatViewModelKey(ChatCreationViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createChatCreationViewModel(viewModel: ChatCreationViewModel): ViewModel

    @ChatViewModelKey(SharingViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createSharingViewModel(viewModel: SharingViewModel): ViewModel

    @ChatViewModelKey(SendPhotoConfirmationViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createSendPhotoConfirmationViewModel(viewModel: SendPhotoConfirmationViewModel): ViewModel

    @ChatViewModelKey(SendFilesConfirmationViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createSendFilesConfirmationViewModel(viewModel: SendFilesConfirmationViewModel): ViewModel

    @ChatViewModelKey(GroupChatCreationViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createGroupChatCreationViewModel(viewModel: GroupChatCreationViewModel): ViewModel

    /**
     * A new chat ViewModel needs its own entry like this one; without it, the class is absent from
     * the map the factory receives.
     */
    @ChatViewModelKey(MessageInfoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createMessageInfoViewModel(viewModel: MessageInfoViewModel): ViewModel
}
