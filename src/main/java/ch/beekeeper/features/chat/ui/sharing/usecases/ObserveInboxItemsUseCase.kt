/*
 * Exposes the inbox repository's observable list of inbox items as a parameterised use case; the
 * archive flag in Params is handed unchanged to the repository, which decides which inbox items
 * the returned stream carries.
 */
package ch.beekeeper.features.chat.ui.sharing.usecases

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

internal class ObserveInboxItemsUseCase @Inject constructor(
    private val inboxRepository: InboxRepository
) : ParamsUseCase<ObserveInboxItemsUseCase.Params, Observable<List<InboxItemRealmModel>>>() {
    data class Params(val archive: Boolean)

    override fun buildUseCase(params: Params): Observable<List<InboxItemRealmModel>> {
        return inboxRepository.getObservableInboxItems(params.archive)
    }
}
