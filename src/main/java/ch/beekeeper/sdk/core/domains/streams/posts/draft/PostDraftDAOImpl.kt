/*
 * Stores post drafts through the BaseDAO helpers. Reads and deletion use the PostDraftQueries
 * lookup, so each of them targets the same stream-and-post pair. The media methods first change
 * the caller's postDraft in memory and then commit the whole draft with a create-or-update
 * transaction. Those list edits therefore happen as soon as the method is called, before anyone
 * subscribes to the returned Completable.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class PostDraftDAOImpl(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler) : BaseDAO(realmFactory, realmTransactionHandler), PostDraftDAO {

    override fun getPostDraftByIds(streamId: Int, postId: Int): Single<PostDraftRealmModel> =
        queryItem { realm -> PostDraftQueries.getPostDraftByIds(realm, streamId, postId) }

    override fun getObservablePostDraftByIds(streamId: Int, postId: Int): Observable<PostDraftRealmModel> =
        queryItemWithLiveUpdating { realm -> PostDraftQueries.getPostDraftByIds(realm, streamId, postId) }

    override fun createOrUpdatePostDraft(postDraft: PostDraftRealmModel): Completable =
        commitTransaction(CreateOrUpdateTransaction(postDraft))

    override fun addMediaToPostDraft(postDraft: PostDraftRealmModel, fileUploads: List<FileUploadRealmModel>): Completable =
        postDraft.run {
            // Each upload gets a new wrapper appended to the list, and nothing checks for
            // duplicates, so passing the same upload twice gives two wrappers.
            fileUploads.forEach { fileUpload ->
                mediumWrappers.add(MediumWrapperRealmModel(fileUpload = fileUpload))
            }
            commitTransaction(CreateOrUpdateTransaction(postDraft))
        }

    override fun removeMediumFromPostDraft(postDraft: PostDraftRealmModel, mediumId: Int): Completable =
        postDraft.run {
            // Removes every wrapper whose medium id matches. For example, with mediumId 5,
            // wrappers with medium ids 5 and 5 and one with a null medium leave only the null one.
            // A wrapper with no medium yet is never matched.
            mediumWrappers.removeAll { it.medium?.id == mediumId }
            commitTransaction(CreateOrUpdateTransaction(postDraft))
        }

    override fun removeFileUploadFromPostDraft(postDraft: PostDraftRealmModel, fileUploadId: String): Completable {
        // Only the first wrapper with that upload id is taken. If none matches, the draft is still
        // committed on its own, unchanged.
        val mediumWrapper = postDraft.mediumWrappers.firstOrNull { it.fileUpload?.id == fileUploadId }
        mediumWrapper?.let {
            postDraft.mediumWrappers.remove(it)
        }
        val postDraftTransaction = CreateOrUpdateTransaction(postDraft)
        // The removed wrapper gets its own transaction, so its canceled upload status is committed
        // together with the draft.
        mediumWrapper?.fileUpload?.status = FileUploadRealmModel.STATUS_CANCELED
        val mediumWrapperTransaction = mediumWrapper?.let { CreateOrUpdateTransaction(it) }

        return commitTransaction(
            CompositeTransaction(
                *listOfNotNull(postDraftTransaction, mediumWrapperTransaction).toTypedArray()
            )
        )
    }

    override fun removePostDraft(streamId: Int, postId: Int): Completable =
        commitTransaction(DeleteIfExistsTransaction { realm -> PostDraftQueries.getPostDraftByIds(realm, streamId, postId) })
}
