/*
 * Builds a stream of a group chat's archived, muted-until and read flags. The stored inbox item
 * comes first; the server fetch follows and is written back into the inbox before it is emitted.
 * Each source's errors are turned into an empty stream, so one failing source does not stop the
 * other.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import java.io.IOException
import javax.inject.Inject

class GetAndFetchChatStateUseCase @Inject constructor(
  private val inboxRepository: InboxRepository,
) : ParamsUseCase<GetAndFetchChatStateUseCase.Params, Observable<ChatState>>() {

  // Emits the locally stored state first, then the fetched one; fails only if neither is available.
  override fun buildUseCase(params: Params): Observable<ChatState> {
    // concatWith subscribes to the fetch only after the local part completes, so a stored value
    // always comes before the fetched one.
    return inboxRepository.getInboxItem(params.chatId)
        .toObservable()
        .map { it.toChatState() }
        .onErrorResumeNext(Observable.empty())
        .concatWith(inboxRepository.fetchChatState(params.chatId)
            .flatMapObservable { updateInboxItem(params, it) }
            .onErrorResumeNext(Observable.empty()))
        .switchIfEmpty(Observable.error(IOException("Failed to load chat state")))
  }

  private fun InboxItemRealmModel.toChatState(): ChatState {
    // read is derived from the unread count: 0 unread gives true, 3 gives false.
    return ChatState(archived = isArchived, mutedUntil = mutedUntil, read = unreadMessageCount == 0)
  }

  /**
   * The fetched state is emitted only after the inbox write completes. If the write fails, the
   * onErrorResumeNext in buildUseCase swallows the error and the fetched value is never emitted.
   */
  private fun updateInboxItem(
    params: Params,
    it: ChatState,
  ): Observable<ChatState> =
      inboxRepository.updateInboxItem(params.chatId, it.archived, it.mutedUntil, it.read)
          .toSingleDefault(it)
          .toObservable()

  data class Params(val chatId: ChatId.GroupChatId)

}
