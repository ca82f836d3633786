/*
 * Builds the Realm query that finds a post draft by post id, held in the "id" field, together with
 * its stream id.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.realm.Realm
import io.realm.RealmQuery

object PostDraftQueries {

    fun getPostDraftByIds(realm: Realm, streamId: Int, postId: Int): RealmQuery<PostDraftRealmModel> =
        realm.where(PostDraftRealmModel::class.java)
            .equalTo("id", postId)
            .equalTo("streamId", streamId)
}
