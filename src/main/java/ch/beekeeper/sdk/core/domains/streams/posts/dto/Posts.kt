/*
 * Wraps a list of post database models in a single value.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.dto

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel

data class Posts(
        val posts: List<PostRealmModel>
)
