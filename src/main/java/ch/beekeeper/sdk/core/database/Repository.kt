/*
 * Builds Realm queries for users, streams, posts, comments, media, legacy conversations, members
 * and receipts, and stores file uploads in sequence. List lookups return an unexecuted RealmQuery
 * with filters and sort already set, so callers can narrow it further or run it with findAll.
 * Single lookups run findFirst and give null when nothing matches. Each method takes the Realm to
 * use, so the caller owns its thread and its closing.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

/**
 * Queries on the default Realm shared by the controllers and DAOs.
 */
object Repository {

    /**
     * Gives the first stored user, or null while none is stored.
     */
    fun getUser(realm: Realm): UserRealmModel? =
        realm.where(UserRealmModel::class.java).findFirst()

    /**
     * Read-only streams are dropped unless includeReadOnly is true; either way the result is
     * ordered by localPosition ascending.
     */
    fun getStreams(realm: Realm, includeReadOnly: Boolean): RealmQuery<StreamRealmModel> =
        realm.where(StreamRealmModel::class.java)
            .let { if (includeReadOnly) it else it.equalTo("isReadOnly", false) }
            .sort("localPosition")

    fun getStreamById(realm: Realm, streamId: Int): StreamRealmModel? =
        realm.where(StreamRealmModel::class.java).equalTo(StreamRealmModel.FIELD_ID, streamId).findFirst()

    /**
     * Without a distinct JVM name this extension would compile to the same static signature,
     * getStreamById(Realm, int), as the function above and clash with it.
     */
    @JvmName("getStreamByIdExtension")
    fun Realm.getStreamById(streamId: Int): StreamRealmModel? = getStreamById(this, streamId)

    fun getPostById(realm: Realm, postId: Int): PostRealmModel? =
        realm.where(PostRealmModel::class.java).equalTo("id", postId).findFirst()

    @JvmName("getPostByIdExtension")
    fun Realm.getPostById(postId: Int): PostRealmModel? = getPostById(this, postId)

    /**
     * The published posts of a stream, sticky ones first, each newest first; only those with [label] unless it is empty.
     */
    fun Realm.getPosts(streamId: Int, label: String): RealmQuery<PostRealmModel> =
        where(PostRealmModel::class.java)
            .equalTo("status", PostRealmModel.STATUS_PUBLISHED)
            .equalTo("streamId", streamId)
            .let { if (label.isNotEmpty()) it.toPostLabelMatchQuery(label) else it }
            .sort("isSticky", Sort.DESCENDING, "created", Sort.DESCENDING)

    /**
     * Narrows to posts carrying [label], compared without case.
     */
    fun RealmQuery<PostRealmModel>.toPostLabelMatchQuery(label: String): RealmQuery<PostRealmModel> =
        contains(
            "lowerCaseLabels",
            "${PostRealmModel.LABEL_SEPARATOR}${label.lowercase()}${PostRealmModel.LABEL_SEPARATOR}"
        )

    /**
     * Comments come oldest first, so the newest is last.
     */
    fun getComments(realm: Realm, postId: Int): RealmQuery<CommentRealmModel> =
        realm.where(CommentRealmModel::class.java)
            .equalTo(CommentRealmModel.FIELD_POST_ID, postId)
            .sort(CommentRealmModel.FIELD_CREATED, Sort.ASCENDING)

    fun getCommentById(realm: Realm, commentId: Int): CommentRealmModel? =
        realm.where(CommentRealmModel::class.java).equalTo(CommentRealmModel.FIELD_ID, commentId).findFirst()

    fun getMediumById(realm: Realm, mediumId: Int): MediumRealmModel? =
        realm.where(MediumRealmModel::class.java).equalTo(MediumRealmModel.FIELD_ID, mediumId).findFirst()

    /**
     * The conversations of a folder, most recently modified first.
     */
    fun getConversations(realm: Realm, folder: String, includeSurveys: Boolean): RealmQuery<Conversation> =
        realm.where(Conversation::class.java)
            .equalTo(Conversation.FIELD_FOLDER, folder)
            .let { if (includeSurveys) it else it.notEqualTo(Conversation.FIELD_CONVERSATION_TYPE, Conversation.TYPE_SURVEY) }
            .sort(Conversation.FIELD_MODIFIED, Sort.DESCENDING)

    fun getConversationById(realm: Realm, conversationId: Int): Conversation? =
        realm.where(Conversation::class.java).equalTo(Conversation.FIELD_ID, conversationId).findFirst()

    /**
     * The one-on-one conversation with the user named by user id or, failing that, by profile name.
     */
    fun getConversationByUsernameOrUserId(realm: Realm, usernameOrUserId: String): Conversation? {
        // A lambda gives a fresh query per lookup; RealmQuery conditions add up on one instance,
        // so reusing it would make the fallback require both the user id and the profile to match.
        val oneOnOnes = { realm.where(Conversation::class.java).equalTo(Conversation.FIELD_CONVERSATION_TYPE, Conversation.TYPE_ONE_ON_ONE) }
        // The user id match wins; the profile match is tried only when no one-on-one has that user
        // id, and null comes back when neither matches.
        return oneOnOnes().equalTo(Conversation.FIELD_USER_ID, usernameOrUserId).findFirst()
            ?: oneOnOnes().equalTo(Conversation.FIELD_PROFILE, usernameOrUserId).findFirst()
    }

    /**
     * Members are ordered by display name ascending.
     */
    fun getConversationMembers(realm: Realm, conversationId: Int): RealmQuery<ConversationMember> =
        realm.where(ConversationMember::class.java)
            .equalTo(ConversationMember.FIELD_CONVERSATION_ID, conversationId)
            .sort(ConversationMember.FIELD_DISPLAY_NAME)

    fun getMessageReceipts(realm: Realm, messageId: Int): RealmQuery<MessageReceipt> =
        realm.where(MessageReceipt::class.java)
            .equalTo(MessageReceipt.FIELD_MESSAGE_ID, messageId)
            .sort(MessageReceipt.FIELD_CREATED, Sort.DESCENDING)

    /**
     * Both variants keep the created-descending order of getMessageReceipts; unread takes every
     * receipt whose type is not read, so together they split the receipts of a message.
     */
    fun getMessageReceiptsRead(realm: Realm, messageId: Int): RealmQuery<MessageReceipt> =
        getMessageReceipts(realm, messageId).equalTo(MessageReceipt.FIELD_RECEIPT_TYPE, MessageReceipt.RECEIPT_TYPE_READ)

    fun getMessageReceiptsUnread(realm: Realm, messageId: Int): RealmQuery<MessageReceipt> =
        getMessageReceipts(realm, messageId).notEqualTo(MessageReceipt.FIELD_RECEIPT_TYPE, MessageReceipt.RECEIPT_TYPE_READ)

    /**
     * Stores [fileUpload] behind every stored upload (its sequence) and returns the stored copy.
     * Must run inside a transaction.
     */
    fun persistFileUpload(realm: Realm, fileUpload: FileUploadRealmModel): FileUploadRealmModel {
        // The highest stored sequence, or 0 when no upload is stored, so the first upload gets 1;
        // with stored sequences 3 and 7 the new one gets 8.
        val lastSequence = realm.where(FileUploadRealmModel::class.java)
            .sort(FileUploadRealmModel.FIELD_SEQUENCE, Sort.DESCENDING)
            .findFirst()
            ?.sequence ?: 0
        fileUpload.sequence = lastSequence + 1
        // The passed object stays unmanaged, so callers must use the returned managed copy for
        // later changes.
        return realm.copyToRealmOrUpdate(fileUpload)
    }
}
