package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.realm.Realm
import io.realm.RealmQuery

internal object CommentQueries {

    /**
     * @return [RealmQuery] querying a comment by its [commentId].
     * Not expected to return more than 1 comment.
     */
    fun getCommentById(realm: Realm, commentId: Int): RealmQuery<CommentRealmModel> {
        // Matches on the id field only; ids are expected to be unique, so callers take at most one
        // result.
        return realm.where(CommentRealmModel::class.java)
            .equalTo(CommentRealmModel.FIELD_ID, commentId)
    }

    /**
     * @return [RealmQuery] querying all comments for a given post with [postId].
     */
    fun getCommentsForPost(realm: Realm, postId: Int): RealmQuery<CommentRealmModel> {
        // Returns a query, not results, so callers can add sorting or further filters before
        // running it.
        return realm.where(CommentRealmModel::class.java)
            .equalTo(CommentRealmModel.FIELD_POST_ID, postId)
    }
}
