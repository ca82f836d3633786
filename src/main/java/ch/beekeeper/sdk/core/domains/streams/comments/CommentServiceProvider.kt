/*
 * Sends comment edits to the remote comment service. The new text is wrapped in an EditComment
 * body and sent as a PUT for the given comment id.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.streams.comments.dto.EditComment
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class CommentServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<CommentService>(apiManager, client, CommentService::class.java) {

    /**
     * Nothing is stored here; CommentRepository saves the returned comment to the local database.
     */
    fun updateComment(commentId: Int, text: String): Single<CommentRealmModel> =
        call(getService().updateComment(commentId, EditComment(text)))
}
