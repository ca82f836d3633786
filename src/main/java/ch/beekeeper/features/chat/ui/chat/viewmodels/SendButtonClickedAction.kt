/*
 * Send-button callback that forwards each invocation to createAndSendMessageIfPossible on the view
 * model.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

internal class SendButtonClickedAction(private val receiver: ChatViewModel) : () -> Unit {

    override fun invoke() {
        receiver.createAndSendMessageIfPossible()
    }
}
