/*
 * Lists the profiles that liked a comment, keeping them in the temporary Realm rather than the
 * persisted one. The returned list data queries that Realm right away, and its initial updater
 * downloads the likers, numbers them and swaps them into the same query's results.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileQueries
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult

@Deprecated(message = "Should be refactored to CommentRepository")
class CommentLikesProfileController(context: Context) : BaseController(context) {

    /**
     * Reads from temporaryRealm, so the profiles shown here are kept apart from persisted profile
     * data.
     */
    fun getCommentLikes(commentId: Int): ListData<ProfileRealmModel> {
        return RealmResultsData(
            query = ProfileQueries.getOrderedProfiles(temporaryRealm)
        ).apply {
            // Numbers each profile by its position in the response, so the third profile gets
            // sortOrder 2, then reports hasNext false because the likes are fetched in one
            // request.
            initialUpdater = {
                call(client.comments.getLikes(commentId))
                    .flatMapCompletable { profiles ->
                        profiles.forEachIndexed { index, profile ->
                            profile.sortOrder = index
                        }
                        // Replaces every profile matched by getOrderedProfiles in the temporary
                        // Realm, not only those of this comment.
                        realmTransactionHandler
                            .commit(
                                realmType = RealmType.TEMPORARY,
                                transaction = ReplaceTransaction(
                                    objects = profiles,
                                    oldObjectsQuery = ProfileQueries::getOrderedProfiles
                                )
                            )
                    }
                    .toSingle { ProcessedResult(hasNext = false) }
            }
        }
    }
}
