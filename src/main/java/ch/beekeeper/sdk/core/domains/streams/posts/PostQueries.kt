/*
 * Builds Realm queries for posts, naming the id field through the property reference so a rename
 * stays in step.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import io.realm.Realm
import io.realm.RealmQuery

internal object PostQueries {

    fun getPostById(realm: Realm, postId: Int): RealmQuery<PostRealmModel> {
        return realm.where(PostRealmModel::class.java)
            .equalTo(PostRealmModel::id.name, postId)
    }
}
