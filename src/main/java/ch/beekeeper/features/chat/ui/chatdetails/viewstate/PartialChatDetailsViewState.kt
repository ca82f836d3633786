/*
 * Models one-field updates for the chat details screen as a closed set of subclasses, so a when
 * over them can be exhaustive. Three separate loading flags keep page, action and member loading
 * apart, and each other subclass carries one piece of chat data, a dialog config or the member
 * list.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import java.util.Date

internal sealed class PartialChatDetailsViewState {

    data class PageLoading(
        val data: Boolean
    ) : PartialChatDetailsViewState()

    data class ActionLoading(
        val data: Boolean
    ) : PartialChatDetailsViewState()

    data class MembersLoading(
        val data: Boolean
    ) : PartialChatDetailsViewState()

    /**
     * Every flag defaults to false, so a Permissions built without arguments allows none of the
     * five actions.
     */
    data class Permissions(
        val canUpdateTitle: Boolean = false,
        val canUpdateDescription: Boolean = false,
        val canUpdateAvatar: Boolean = false,
        val canAddMembers: Boolean = false,
        val canLeave: Boolean = false,
    ) : PartialChatDetailsViewState()

    data class Title(
        val data: String
    ) : PartialChatDetailsViewState()

    data class Description(
        val data: String?
    ) : PartialChatDetailsViewState()

    data class Avatar(
        val data: Uri?
    ) : PartialChatDetailsViewState()

    data class Muted(
        val data: Date?
    ) : PartialChatDetailsViewState()

    data class Archived(
        val data: Boolean
    ) : PartialChatDetailsViewState()

    /**
     * The config is nullable, so this update can carry the absence of a dialog as well as one to
     * show.
     */
    data class Dialog(
        val config: DialogConfig?
    ) : PartialChatDetailsViewState()

    data class Members(
        val data: List<ChatMember>
    ) : PartialChatDetailsViewState()
}
