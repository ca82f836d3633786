/*
 * Stores and reads group chats and their members in the chat database. Queries come from
 * GroupChatQueries, and writes go through the commit helper inherited from BaseChatDAO. Reads
 * target the MAIN chats realm and return either a one-shot Single or an Observable from the base
 * class's live-updating helpers. Every write returns a Completable. Whole objects are passed to
 * CreateOrUpdate, DeleteIfExists or Replace transactions, while partial edits commit a lambda that
 * looks up the stored record and mutates it in place.
 */
package ch.beekeeper.features.chat.data.daos

import android.net.Uri

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.queries.GroupChatQueries
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class GroupChatDAOImpl(
  realmFactory: RealmFactory,
  realmTransactionHandler: RealmTransactionHandler
) : BaseChatDAO(realmFactory, realmTransactionHandler), GroupChatDAO {

  /**
   * Uses the base class's live-updating item query, and GroupChatQueries builds the query against
   * the realm handed in as it.
   */
  override fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel> {
    return queryItemWithLiveUpdating(realmType = ChatsRealmType.MAIN.realmType) {
      GroupChatQueries.getGroupChat(realm = it, groupChatId = groupChatId)
    }
  }

  override fun getObservableGroupChats(groupChatIds: Set<String>): Observable<List<GroupChatRealmModel>> {
    return queryListWithLiveUpdating(realmType = ChatsRealmType.MAIN.realmType) {
      GroupChatQueries.getGroupChats(realm = it, groupChatIds = groupChatIds)
    }
  }

  /**
   * One-shot counterpart of getObservableGroupChats, running the same id-set query once.
   */
  override fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChatRealmModel>> {
    return queryList(realmType = ChatsRealmType.MAIN.realmType) {
      GroupChatQueries.getGroupChats(realm = it, groupChatIds = groupChatIds)
    }
  }

  /**
   * Wraps the single model in a CreateOrUpdateTransaction and commits it; storeGroupChats does the
   * same for a list.
   */
  override fun storeGroupChat(groupChat: GroupChatRealmModel): Completable {
    return commit(CreateOrUpdateTransaction(groupChat))
  }

  override fun updateGroupChat(
    groupChatId: String,
    title: String?,
    description: String?,
    avatar: Uri?
  ): Completable {
    // Each argument is optional: a null title, description or avatar leaves that field as stored,
    // so updateGroupChat(id, "New", null, null) rewrites only the title. If no chat matches,
    // findFirst yields null, the apply block is skipped and the commit writes nothing.
    return commit {
      GroupChatQueries.getGroupChat(realm = it, groupChatId = groupChatId)
        .findFirst()
        ?.apply {
          title?.let { this.title = it }
          description?.let { this.description = it }
          // The avatar Uri is persisted in its string form.
          avatar?.let { this.avatar = it.toString() }
        }
    }
  }

  override fun storeGroupChats(groupChats: List<GroupChatRealmModel>): Completable {
    return commit(CreateOrUpdateTransaction(groupChats))
  }

  override fun removeGroupChat(groupChatId: String): Completable {
    return commit(
      DeleteIfExistsTransaction {
        // The query is passed as a lambda so it is built against the realm the transaction
        // supplies.
        GroupChatQueries.getGroupChat(realm = it, groupChatId = groupChatId)
      }
    )
  }

  override fun replaceMembersForGroupChat(
    groupChatMembers: List<GroupChatMemberRealmModel>,
    groupChatId: String
  ): Completable {
    // Gives ReplaceTransaction the new member list together with a query selecting every member
    // currently stored for this chat, so the old set is looked up inside the same commit that
    // writes the new one.
    return commit(
      ReplaceTransaction(
        objects = groupChatMembers,
        oldObjectsQuery = {
          GroupChatQueries.getGroupChatMembers(realm = it, groupChatId = groupChatId)
        }
      )
    )
  }

  override fun storeGroupChatMember(groupChatMember: GroupChatMemberRealmModel): Completable {
    return commit(CreateOrUpdateTransaction(groupChatMember))
  }

  /**
   * Filters on both chat id and user id, and still returns the matches as a list.
   */
  override fun getGroupChatMembers(groupChatId: String, userId: String): Single<List<GroupChatMemberRealmModel>> {
    return queryList(realmType = ChatsRealmType.MAIN.realmType) {
      GroupChatQueries.getGroupChatMembers(realm = it, groupChatId = groupChatId, userId = userId)
    }
  }

  override fun setGroupChatMemberRole(
    groupChatId: String,
    userId: String,
    role: GroupChatMemberDTO.Role
  ): Completable {
    // Only the first member matching chat and user gets the new role; when none matches, the apply
    // is skipped and nothing changes.
    return commit {
      GroupChatQueries.getGroupChatMembers(realm = it, groupChatId = groupChatId, userId = userId)
        .findFirst()
        ?.apply { this.role = role }
    }
  }

  override fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>> {
    return queryListWithLiveUpdating(realmType = ChatsRealmType.MAIN.realmType) {
      GroupChatQueries.getGroupChatMembers(realm = it, groupChatId = groupChatId)
    }
  }

  /**
   * Deletes every member row the chat-and-user query matches, whereas setGroupChatMemberRole
   * touches only the first.
   */
  override fun removeGroupChatMember(groupChatId: String, userId: String): Completable {
    return commit(
      DeleteIfExistsTransaction {
        GroupChatQueries.getGroupChatMembers(realm = it, groupChatId = groupChatId, userId = userId)
      }
    )
  }

  /**
   * Dropping userId widens the same query to all members of the chat, clearing them without
   * deleting the group chat record itself.
   */
  override fun removeGroupChatMembers(groupChatId: String): Completable {
    return commit(
      DeleteIfExistsTransaction {
        GroupChatQueries.getGroupChatMembers(realm = it, groupChatId = groupChatId)
      }
    )
  }
}
