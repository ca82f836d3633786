/*
 * Lists the chat fragments, including the inbox, chats tab and archive screens, whose fields are
 * injected through a subcomponent obtained from ChatComponent.getChatFragmentSubcomponent.
 */
package ch.beekeeper.features.chat.dagger.components.subcomponents

import ch.beekeeper.features.chat.dagger.scopes.ChatFragmentScope
import ch.beekeeper.features.chat.ui.chat.ChatFragment
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.features.chat.ui.inbox.InboxFragment
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationFragment
import ch.beekeeper.features.chat.ui.sharing.SharingFragment
import dagger.Subcomponent

/**
 * ChatFragmentScope bindings live as long as one subcomponent instance, and each
 * getChatFragmentSubcomponent call returns a new instance. Fragments injected through separate
 * instances therefore get separate scoped objects.
 */
@ChatFragmentScope
@Subcomponent
interface ChatFragmentSubcomponent {

    /**
     * Each method sets the fragment's injected members from this graph or its parent
     * ChatComponent. Those members stay unset until it runs, because Android creates fragments,
     * not Dagger.
     */
    fun inject(chatFragment: ChatFragment)

    fun inject(addChatMemberFragment: AddChatMemberFragment)

    fun inject(chatDetailsFragment: ChatDetailsFragment)

    fun inject(chatCreationFragment: ChatCreationFragment)

    fun inject(groupChatCreationFragment: GroupChatCreationFragment)

    fun inject(archiveFragment: ArchiveFragment)

    fun inject(chatsTabFragment: ChatsTabFragment)

    fun inject(inboxFragment: InboxFragment)

    fun inject(messageInfoFragment: MessageInfoFragment)

    fun inject(sendFilesConfirmationFragment: SendFilesConfirmationFragment)

    fun inject(sendPhotoConfirmationFragment: SendPhotoConfirmationFragment)

    fun inject(sharingFragment: SharingFragment)

}
