/*
 * Defines the separate pieces of post editor screen state as variants of one sealed type, each a
 * data class holding a single value or a pair of flags. Because the type is sealed, a when over it
 * can cover every variant without an else branch, and data-class equality makes two updates with
 * equal content compare equal.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate

import android.text.Spannable
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

sealed interface PartialPostEditorViewState {
    data class NavigationTitle(val data: String) : PartialPostEditorViewState

    data class Title(val data: Spannable) : PartialPostEditorViewState

    data class Text(val data: Spannable) : PartialPostEditorViewState

    /**
     * This and every later variant have defaults that give an empty, hidden or absent state when
     * built without arguments; the three variants above require a value.
     */
    data class MentionDetails(val data: List<StreamMentionRealmModel> = emptyList()) : PartialPostEditorViewState

    data class PollOptions(val data: List<PollOptionRealmModel> = emptyList()) : PartialPostEditorViewState

    data class Labels(val data: List<String> = emptyList()) : PartialPostEditorViewState

    data class LabelDraft(val data: String = "") : PartialPostEditorViewState

    data class Media(val data: List<MediumWrapperRealmModel> = emptyList()) : PartialPostEditorViewState

    data class AddPhotoButton(val visible: Boolean = false) : PartialPostEditorViewState

    /**
     * Visibility and coloring are independent flags, so the button can be visible and uncolored.
     */
    data class AddPollButton(
        val visible: Boolean = false,
        val colored: Boolean = false,
    ) : PartialPostEditorViewState

    /**
     * The default, a null config, carries no dialog.
     */
    data class Dialog(val data: AlertDialogConfig? = null) : PartialPostEditorViewState

    data class BlockingLoading(val visible: Boolean = false) : PartialPostEditorViewState

    data class WaitingForApproval(val visible: Boolean = false) : PartialPostEditorViewState
}
