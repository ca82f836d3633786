/*
 * Contract for the group-chat store: reads of group chats and their members as Single or live
 * Observable, and Completable writes that store, update, remove or replace chats, members and
 * member roles. Only getGroupChat has a body, and it delegates to the set-based getGroupChats.
 */
package ch.beekeeper.features.chat.data.daos

import android.net.Uri
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal interface GroupChatDAO {

    fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel>

    /**
     * first() throws on an empty list, and map turns that into an error of the Single, so an
     * unknown id fails instead of emitting.
     */
    fun getGroupChat(groupChatId: String): Single<GroupChatRealmModel> =
        getGroupChats(setOf(groupChatId)).map { it.first() }

    fun getObservableGroupChats(groupChatIds: Set<String>): Observable<List<GroupChatRealmModel>>

    fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChatRealmModel>>

    fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>>

    fun storeGroupChats(groupChats: List<GroupChatRealmModel>): Completable

    fun storeGroupChat(groupChat: GroupChatRealmModel): Completable

    fun removeGroupChat(groupChatId: String): Completable

    fun replaceMembersForGroupChat(
        groupChatMembers: List<GroupChatMemberRealmModel>,
        groupChatId: String
    ): Completable

    fun storeGroupChatMember(groupChatMember: GroupChatMemberRealmModel): Completable

    fun removeGroupChatMember(groupChatId: String, userId: String): Completable

    fun removeGroupChatMembers(groupChatId: String): Completable

    fun setGroupChatMemberRole(
        groupChatId: String,
        userId: String,
        role: GroupChatMemberDTO.Role
    ): Completable

    /**
     * Returns a list even though it is keyed by a single chat and a single user.
     */
    fun getGroupChatMembers(
        groupChatId: String,
        userId: String
    ): Single<List<GroupChatMemberRealmModel>>

    fun updateGroupChat(
        groupChatId: String,
        title: String?,
        description: String?,
        avatar: Uri?
    ): Completable
}
