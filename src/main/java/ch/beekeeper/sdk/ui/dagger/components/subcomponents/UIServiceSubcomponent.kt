/*
 * Declares Dagger members injection for the background services and one worker, which all share
 * @UIServiceScope bindings per instance of this subcomponent. Each must call its own overload
 * before using any injected member.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.dagger.scopes.UIServiceScope
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.services.upload.FileUploadService

import dagger.Subcomponent

@UIServiceScope
@Subcomponent
interface UIServiceSubcomponent {
    fun inject(messageSendingService: MessageSendingService)
    fun inject(pushNotificationService: PushNotificationService)
    fun inject(fileUploadService: FileUploadService)

    // UI
    fun inject(navigationExtensionSyncWorker: NavigationExtensionSyncWorker)
}
