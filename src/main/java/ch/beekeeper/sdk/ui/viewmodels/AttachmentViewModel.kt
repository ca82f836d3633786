/*
 * Holds two mutable flags about an attachment download, kept in a view model rather than the
 * screen.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

@Deprecated("Should be moved into product domain package, and possibly refactored to use MVI")
class AttachmentViewModel(application: Application) : BaseDestroyableViewModel(application) {
    var downloadStarted = false
    var downloadTerminationHandled = false
}
