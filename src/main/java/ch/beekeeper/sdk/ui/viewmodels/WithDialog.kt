/*
 * Callbacks for a dialog's events and its cancellation, on a ViewModel.
 */
package ch.beekeeper.sdk.ui.viewmodels

interface WithDialog : ViewModel {

    fun onDialogEvent(event: DialogEvent)
    fun onDialogCancelled()

    interface DialogEvent
}
