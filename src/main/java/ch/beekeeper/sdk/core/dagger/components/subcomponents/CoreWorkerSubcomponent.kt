/*
 * Dagger subcomponent of CoreComponent that member-injects an existing FileDownloadWorker with
 * core and worker-scoped bindings.
 */
package ch.beekeeper.sdk.core.dagger.components.subcomponents

import ch.beekeeper.sdk.core.dagger.scopes.CoreWorkerScope
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker

import dagger.Subcomponent

@CoreWorkerScope
@Subcomponent
interface CoreWorkerSubcomponent {
    fun inject(fileDownloadWorker: FileDownloadWorker)
}
