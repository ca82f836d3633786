/*
 * Dagger subcomponent of CoreComponent that fills the injectable members of an existing
 * FileDownloadMonitor with core and receiver-scoped bindings.
 */
package ch.beekeeper.sdk.core.dagger.components.subcomponents

import ch.beekeeper.sdk.core.dagger.scopes.CoreBroadcastReceiverScope
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileDownloadMonitor

import dagger.Subcomponent

@CoreBroadcastReceiverScope
@Subcomponent
interface CoreBroadcastReceiverSubcomponent {
    fun inject(fileDownloadMonitor: FileDownloadMonitor)
}
