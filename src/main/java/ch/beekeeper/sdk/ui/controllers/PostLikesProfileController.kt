/*
 * Lists the profiles that liked a post, read through the ordered-profiles query on the temporary
 * Realm. The initial updater fetches the likers for the given post and numbers them by list
 * position. It then commits them to the temporary Realm with that same query.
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

@Deprecated("Should be refactored into PostRepository")
class PostLikesProfileController(context: Context) : BaseController(context) {

    fun getPostLikes(postId: Int): ListData<ProfileRealmModel> {
        val realm = temporaryRealm
        val data = RealmResultsData(ProfileQueries.getOrderedProfiles(realm))
        // The fetch runs only when the data holder invokes initialUpdater, and completion maps to
        // ProcessedResult(false).
        data.initialUpdater = {
            call(client.posts.getLikes(postId))
                .flatMapCompletable { profiles ->
                    profiles.forEachIndexed { index, profile -> profile.sortOrder = index }
                    // The indices written just above, such as 0, 1 and 2 for three likers, carry
                    // the server's order into sortOrder.
                    realmTransactionHandler.commit(
                        RealmType.TEMPORARY,
                        ReplaceTransaction(
                            profiles,
                            ProfileQueries::getOrderedProfiles
                        )
                    )
                }
                .toSingle { ProcessedResult(false) }
        }
        return data
    }
}
