/*
 * Gives the rest of the app access to post drafts by passing each call unchanged to the injected
 * PostDraftDAO, with no caching, threading or checks of its own. Results therefore behave exactly
 * as the DAO's do. This includes the media-editing methods changing the passed postDraft as soon
 * as they are called, not when the returned Completable is subscribed.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Built through javax.inject, so the DAO used is whatever binding the injector supplies.
 */
class PostDraftRepository @Inject constructor(private val postDraftDAO: PostDraftDAO) {

    fun getPostDraftByIds(streamId: Int, postId: Int): Single<PostDraftRealmModel> =
        postDraftDAO.getPostDraftByIds(streamId, postId)

    fun getObservablePostDraftByIds(streamId: Int, postId: Int): Observable<PostDraftRealmModel> =
        postDraftDAO.getObservablePostDraftByIds(streamId, postId)

    fun createOrUpdatePostDraft(postDraft: PostDraftRealmModel): Completable =
        postDraftDAO.createOrUpdatePostDraft(postDraft)

    fun addMediaToPostDraft(postDraft: PostDraftRealmModel, fileUploads: List<FileUploadRealmModel>): Completable =
        postDraftDAO.addMediaToPostDraft(postDraft, fileUploads)

    fun removeMediumFromPostDraft(postDraft: PostDraftRealmModel, mediumId: Int): Completable =
        postDraftDAO.removeMediumFromPostDraft(postDraft, mediumId)

    fun removeFileUploadFromPostDraft(postDraft: PostDraftRealmModel, fileUploadId: String): Completable =
        postDraftDAO.removeFileUploadFromPostDraft(postDraft, fileUploadId)

    fun removePostDraft(streamId: Int, postId: Int): Completable =
        postDraftDAO.removePostDraft(streamId, postId)
}
