/*
 * Callback that reverts a message bubble to its original text. For a valid message it cancels a
 * translation that is still loading, reports the hide to messageController, starts deleting the
 * stored translation with errors sent to errorHandler, and switches the holder to ORIGINAL without
 * waiting for the delete.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter.Companion.TranslationStatus

private class MessagesAdapterTranslationMenuAction(
    private val holder: MessagesAdapter.MessageBubbleViewHolder,
    private val adapter: MessagesAdapter
) : () -> Unit {

    override fun invoke() {
        val messageWrapper = holder.messageWrapper
        // Invalid wrappers stop here, before message!! is read for the delete.
        if (!messageWrapper.isValid) return

        val status = holder.translationStatus

        // Cancel in-progress translation if needed
        if (status == TranslationStatus.LOADING) {
            holder.translationDisposable?.dispose()
        }

        // Log tracking
        adapter.messageController.trackMessageTranslationHidden(
            messageWrapper, holder.itemViewType == 0
        )

        // Delete the stored translation
        val deleteDisposable = adapter.messageController.deleteMessageTranslation(
            messageWrapper.message!!.id
        ).subscribe({}, adapter.errorHandler::handle)
        deleteDisposable.ownedBy(adapter.destroyer)

        // Update view to original
        holder.updateTranslationViews(TranslationStatus.ORIGINAL)
    }
}
