/*
 * A no-op action for places that require a () -> Unit callback.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

internal object PrepareForSendingAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
