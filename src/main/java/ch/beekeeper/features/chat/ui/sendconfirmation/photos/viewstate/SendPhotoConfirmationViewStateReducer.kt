/*
 * Merges each incoming partial state into the screen state by replacing only the slot of the same
 * type and keeping every other slot. The reducer holds no state of its own. Each call returns a
 * new copy, and the caller passes that result back in as the next state.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object SendPhotoConfirmationViewStateReducer :
    ViewStateReducer<SendPhotoConfirmationViewState, PartialSendPhotoConfirmationViewState> {

    /**
     * Picks the branch by the runtime type of the partial. The when has no else branch, so a new
     * partial type needs its own branch here. Example: a MessageErrorState partial replaces only
     * messageErrorState, yet it can turn sendButtonState into SEND_DISABLED without touching the
     * send button slot.
     */
    override fun reduce(
        state: SendPhotoConfirmationViewState,
        partialState: PartialSendPhotoConfirmationViewState
    ) = when (partialState) {
        is PartialSendPhotoConfirmationViewState.Toolbar ->
            state.copy(toolbar = partialState)
        is PartialSendPhotoConfirmationViewState.SendButton ->
            state.copy(sendButtonFromSendPhotoState = partialState)
        is PartialSendPhotoConfirmationViewState.RemovePhotoButton ->
            state.copy(removePhotoButton = partialState)
        is PartialSendPhotoConfirmationViewState.PhotoListErrorState ->
            state.copy(photoListErrorState = partialState)
        is PartialSendPhotoConfirmationViewState.ActivePreview ->
            state.copy(activePreview = partialState)
        is PartialSendPhotoConfirmationViewState.PhotoPreviews ->
            state.copy(photoPreviews = partialState)
        is PartialSendPhotoConfirmationViewState.MessageErrorState ->
            state.copy(messageErrorState = partialState)
        is PartialSendPhotoConfirmationViewState.MessageBarViewState ->
            state.copy(messageBarViewState = partialState)
        is PartialSendPhotoConfirmationViewState.Replying ->
            state.copy(replying = partialState)
    }
}
