/*
 * Lists the chat activities whose fields are injected through a subcomponent of ChatComponent,
 * which callers get from getChatActivitySubcomponent.
 */
package ch.beekeeper.features.chat.dagger.components.subcomponents

import ch.beekeeper.features.chat.dagger.scopes.ChatActivityScope
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import dagger.Subcomponent

/**
 * Bindings marked ChatActivityScope are created once per subcomponent instance. Each
 * getChatActivitySubcomponent call makes a new instance, so two activities share these bindings
 * only when injected through the same one.
 */
@ChatActivityScope
@Subcomponent
interface ChatActivitySubcomponent {

    /**
     * Each inject method here can use any ChatComponent binding as well as the activity-scoped
     * ones, and it fills only members declared on the exact parameter type.
     */
    fun inject(chatActivity: ChatActivity)

    fun inject(addChatMemberActivity: AddChatMemberActivity)

    fun inject(chatDetailsActivity: ChatDetailsActivity)

    fun inject(editGroupChatDescriptionActivity: EditGroupChatDescriptionActivity)

    fun inject(chatCreationActivity: ChatCreationActivity)

    fun inject(groupChatCreationActivity: GroupChatCreationActivity)

    fun inject(messageInfoActivity: MessageInfoActivity)

    fun inject(sendFilesConfirmationActivity: SendFilesConfirmationActivity)

    fun inject(sendPhotoConfirmationActivity: SendPhotoConfirmationActivity)

    fun inject(sharingActivity: SharingActivity)

}
