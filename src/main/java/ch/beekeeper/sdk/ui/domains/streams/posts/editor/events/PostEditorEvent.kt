/*
 * Events for the post editor screen, built on BaseActivityEvent; the two object events carry no
 * data, while ShowKeyboard names a field and an optional cursor position.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState

open class PostEditorEvent : BaseActivityEvent() {

    object RequestPermissionAndOpenCamera : PostEditorEvent()

    data class ShowKeyboard(val forView: PostEditorViewState.EditTextType, val cursorPosition: Int? = null) : PostEditorEvent()

    object RecalculateMediumProgress : PostEditorEvent()
}
