/*
 * Fits the group chat member fetch into the Paginator contract as one request with no further
 * pages. fetchData ignores the offset and fetches and stores the full member list of the one chat
 * given at construction.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Maybe
import io.reactivex.Single

// All members are loaded in a single page.
class GroupChatMemberPaginator(
  private val groupChatRepository: GroupChatRepository,
  private val chatId: ChatId.GroupChatId,
) : Paginator<List<GroupChatMember>, Unit>() {

  override fun fetchData(offset: Unit?): Single<List<GroupChatMember>> {
    return groupChatRepository.fetchAndStoreGroupChatMembers(chatId.groupChatId)
  }

  /**
   * With no next offset and hasMore always false, paging ends after the first result, whatever its
   * size.
   */
  override fun nextOffset(): Maybe<Unit> = Maybe.empty()
  override fun hasMore(result: List<GroupChatMember>): Boolean = false
}
