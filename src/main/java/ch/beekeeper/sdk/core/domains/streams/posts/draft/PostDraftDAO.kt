/*
 * Sets out how post drafts are stored, each one found by a stream id plus a post id. Reads return
 * a one-shot Single or an ongoing Observable, and every write returns a Completable for the caller
 * to subscribe to.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PostDraftDAO {

    fun getPostDraftByIds(streamId: Int, postId: Int): Single<PostDraftRealmModel>
    fun getObservablePostDraftByIds(streamId: Int, postId: Int): Observable<PostDraftRealmModel>
    fun createOrUpdatePostDraft(postDraft: PostDraftRealmModel): Completable
    fun addMediaToPostDraft(postDraft: PostDraftRealmModel, fileUploads: List<FileUploadRealmModel>): Completable
    fun removeMediumFromPostDraft(postDraft: PostDraftRealmModel, mediumId: Int): Completable
    fun removeFileUploadFromPostDraft(postDraft: PostDraftRealmModel, fileUploadId: String): Completable
    /**
     * Unlike the other writes, this takes only the two ids, so a draft can be removed without
     * being loaded first.
     */
    fun removePostDraft(streamId: Int, postId: Int): Completable
}
