/*
 * Keeps a local Realm copy of posts in step with the server's posts API. Read methods return data
 * wrappers built on Realm queries, and their updater lambdas fetch from the client and commit
 * through realmTransactionHandler, so fresh results reach callers through the database rather than
 * as return values. The mutation methods hand changeStateImmediatelyOrRevert lambdas that read the
 * current local value, compute a new one, write it to Realm, and commit the server's returned
 * post. A feature flag picks between V3 and older endpoints and also decides the accept header.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.dto.LockPost
import ch.beekeeper.sdk.core.client.v2.dto.MovePost
import ch.beekeeper.sdk.core.client.v2.dto.PinPost
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.Repository.getPostById
import ch.beekeeper.sdk.core.database.Repository.getPosts
import ch.beekeeper.sdk.core.database.Repository.getStreamById
import ch.beekeeper.sdk.core.database.Repository.toPostLabelMatchQuery
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

import java.util.Date

import javax.inject.Inject

/**
 * Every method that picks an endpoint or header reads featureFlags, so injection in init must
 * finish before any of them runs.
 */
@Deprecated(message = "Should be refactored into PostRepository")
class PostController(context: Context) :
    BaseController(context) {

    /**
     * The flag is read again on every request and is never cached, so a change to it affects only
     * later calls.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * The wrapper reads from persistedRealm, so a cached post shows at once and updater refreshes
     * it afterwards.
     */
    fun getPost(postId: Int): SingleItemData<PostRealmModel> {
        val realmData = RealmResultsSingleItemData(
            persistedRealm
                .where(PostRealmModel::class.java)
                .equalTo("id", postId)
                .findAll()
        )
        // The ReplaceTransaction is built before comments is set to null, so it keeps the list
        // taken by orEmpty(). Clearing the field afterwards only stops CreateOrUpdateTransaction
        // from writing the comments a second time.
        realmData.updater = {
            call(client.posts.getById(postId, postsAcceptHeader))
                .flatMapCompletable { newPost ->
                    val transaction = ReplaceTransaction(newPost.comments.orEmpty()) { realm ->
                        realm.where(CommentRealmModel::class.java).equalTo("postId", postId)
                    }
                    // Comments are stored through their own replace transaction
                    newPost.comments = null

                    // The post and its comments go in one CompositeTransaction, so both are
                    // committed through a single commit call.
                    realmTransactionHandler.commit(CompositeTransaction(
                        CreateOrUpdateTransaction(newPost),
                        transaction
                    ))
                }
        }
        return realmData
    }

    /**
     * Data shown comes from Repository.getPosts, while getPostsResults scopes what a first-page
     * replace may overwrite: published posts of this stream, narrowed by label only when label is
     * non-empty.
     */
    fun getPosts(streamId: Int, label: String): ListData<PostRealmModel> {
        val getPostsResult: (Realm) -> RealmQuery<PostRealmModel> = {
            it.getPosts(streamId, label)
        }

        val getPostsResults: (Realm) -> RealmQuery<PostRealmModel> = {
            it.where(PostRealmModel::class.java)
                .equalTo("status", "published")
                .equalTo("streamId", streamId)
                .let { query ->
                    if (label.isNotEmpty()) query.toPostLabelMatchQuery(label) else query
                }
        }

        // The initial contents are whatever is already stored, before any network call.
        val realmData = RealmResultsData(getPostsResult(persistedRealm))

        // The first page marks the stream as read and replaces stored published posts in the same
        // commit. The has-more flag counts all returned posts, for example 20 returned with 3
        // drafts stores 17 and still reports more.
        realmData.initialUpdater = {
            getAllPosts(streamId, label)
                .flatMap { posts ->
                    val publishedPosts = posts.filter { post -> post.status == "published" }
                    realmTransactionHandler.commit(CompositeTransaction(
                        getMarkStreamAsReadTransaction(streamId),
                        ReplaceTransaction(publishedPosts, getPostsResults)
                    ))
                        .toSingle { ProcessedResult(posts.size >= POSTS_LIMIT) }
                }
        }

        // The paging cursor is the earliest "created" value among stored non-sticky published
        // posts, so pinned posts don't set the page boundary. If none are stored, the current time
        // is used and the request asks for posts before now.
        realmData.nextUpdater = {
            val query = persistedRealm.where(PostRealmModel::class.java)
                .equalTo("status", "published")
                .equalTo("streamId", streamId)
                .equalTo("isSticky", false)
                .let { query -> if (label.isNotEmpty()) query.toPostLabelMatchQuery(label) else query }

            val lastPostDate = query
                .sort("created", Sort.ASCENDING)
                .findAll()
                .firstOrNull()?.date ?: Date()

            getAllPostsBeforeDate(streamId, label, DateUtil.formatDate(lastPostDate))
                .flatMap { posts ->
                    val publishedPosts = posts.filter { post -> post.status == "published" }
                    // Pages after the first are merged rather than replaced, so posts already
                    // loaded stay in place. The has-more flag here counts every returned post,
                    // including unpublished ones, as the first page does.
                    realmTransactionHandler.commit(CreateOrUpdateTransaction(publishedPosts))
                        .toSingle { ProcessedResult(posts.size >= POSTS_LIMIT) }
                }
        }

        return realmData
    }

    /**
     * V3 wraps the list in a response object with a posts field, while the older endpoint returns
     * the list directly. Both produce the same Single type.
     */
    private fun getAllPostsBeforeDate(streamId: Int, label: String, dateString: String): Single<List<PostRealmModel>> =
        if (featureFlags.shouldShowRichTextInPosts()) call(client.posts.getAllV3(streamId, label, dateString, POSTS_LIMIT)).map { it.posts }
        else call(client.posts.getAll(streamId, label, dateString, POSTS_LIMIT))

    /**
     * This is the first-page variant, sent without a date cursor but with the same page size.
     */
    private fun getAllPosts(streamId: Int, label: String): Single<List<PostRealmModel>> =
        if (featureFlags.shouldShowRichTextInPosts()) call(client.posts.getAllV3(streamId, label, POSTS_LIMIT)).map { it.posts }
        else call(client.posts.getAll(streamId, label, POSTS_LIMIT))

    /**
     * The stored posts of this stream with status "prepared" form the replace scope. The returned
     * posts are stored without filtering by status.
     */
    fun loadPendingPosts(streamId: Int): Completable =
        getPendingPosts(streamId).flatMapCompletable { posts ->
            realmTransactionHandler.commit(ReplaceTransaction(posts) { realm ->
                realm.where(PostRealmModel::class.java)
                    .equalTo("streamId", streamId)
                    .equalTo("status", "prepared")
            })
        }

    private fun getPendingPosts(streamId: Int): Single<List<PostRealmModel>> =
        if (featureFlags.shouldShowRichTextInPosts()) call(client.posts.getPendingV3(streamId)).map { it.posts }
        else call(client.posts.getPending(streamId))

    /**
     * postId defaults to 0 when no post is given. The results live in temporaryRealm and are
     * committed with RealmType.TEMPORARY, so they stay out of the persisted store.
     */
    fun getMoveDestinationsForPost(postId: Int = 0): ListData<StreamRealmModel> {
        val getMoveDestinations: (Realm) -> RealmQuery<StreamRealmModel> = {
            it.where(StreamRealmModel::class.java)
                .equalTo("isFrozen", false)
                .equalTo("lock", "unlocked")
        }

        val realmData = RealmResultsData(getMoveDestinations(temporaryRealm))

        // localPosition records the server's order (0, 1, 2, …), so the list can be ordered
        // locally. The flag is always false because destinations come in a single page.
        realmData.initialUpdater = {
            getMoveDestinationStreams(postId)
                .flatMap { streams ->
                    streams.forEachIndexed { index, stream -> stream.localPosition = index }
                    realmTransactionHandler.commit(RealmType.TEMPORARY, ReplaceTransaction(streams, getMoveDestinations))
                        .toSingle { ProcessedResult(false) }
                }
        }

        return realmData
    }

    private fun getMoveDestinationStreams(postId: Int): Single<List<StreamRealmModel>> =
        if (featureFlags.shouldShowRichTextInPosts()) call(client.posts.getMoveDestinationStreamsV3(postId)).map { it.streams }
        else call(client.posts.getMoveDestinationStreams(postId))

    /**
     * Local state is changed only after the server confirms, by writing the post it returns.
     */
    fun movePost(postId: Int, streamId: Int): Completable {
        val parameters = MovePost(streamId)

        return call(client.posts.move(postId, parameters, postsAcceptHeader))
            .flatMapCompletable { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) }
    }

    /**
     * LikePostState bundles the flag with the count so both change and revert together. From a
     * stored count of 4, like=true gives (true, 5) and like=false gives (false, 3).
     */
    fun likePost(postId: Int, like: Boolean): Completable {
        class LikePostState(val isLikedByUser: Boolean, val likeCount: Int)

        return changeStateImmediatelyOrRevert(
            apiCall = if (like) client.posts.like(postId, postsAcceptHeader) else client.posts.unlike(postId, postsAcceptHeader),
            handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
            getNewState = { LikePostState(like, it.likeCount + if (like) 1 else -1) },
            getOldState = { persistedRealm.getPostById(postId)?.let { LikePostState(it.isLikedByUser, it.likeCount) } },
            setState = { state -> realmTransactionHandler.commit {
                // If the post isn't stored, getPostById yields null and the write changes nothing.
                it.getPostById(postId)?.apply {
                    isLikedByUser =  state.isLikedByUser
                    likeCount = state.likeCount
                }
            } }
        )
    }

    /**
     * getOldState is null when the post isn't stored locally, and that null is passed on to
     * changeStateImmediatelyOrRevert.
     */
    fun subscribePost(postId: Int, subscribe: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = if (subscribe) client.posts.subscribe(postId, postsAcceptHeader) else client.posts.unsubscribe(postId, postsAcceptHeader),
            handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
            getNewState = { subscribe },
            getOldState = { persistedRealm.getPostById(postId)?.isSubscribedByUser },
            setState = { state -> realmTransactionHandler.commit { it.getPostById(postId)?.apply {
                isSubscribedByUser = state
            }}}
        )
    }

    /**
     * The new state is always true because there is no call to undo a report.
     */
    fun reportPost(postId: Int): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.report(postId, postsAcceptHeader),
            handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
            getNewState = { true },
            getOldState = { persistedRealm.getPostById(postId)?.isReportedByUser },
            setState = { state -> realmTransactionHandler.commit { it.getPostById(postId)?.apply {
                isReportedByUser = state
            } }}
        )
    }

    /**
     * Favorite is handled like subscribe: the flag given becomes the new value, and the server's
     * post is committed on success.
     */
    fun favoritePost(postId: Int, enable: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = if (enable) client.posts.addFavorite(postId, postsAcceptHeader) else client.posts.deleteFavorite(postId, postsAcceptHeader),
            handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
            getNewState = { enable },
            getOldState = { persistedRealm.getPostById(postId)?.isFavorite },
            setState = { state -> realmTransactionHandler.commit { it.getPostById(postId)?.apply {
                isFavorite = state
            } }}
        )
    }

    /**
     * Unlike like and subscribe, pin passes no accept header, and its request body carries the
     * desired flag.
     */
    fun pinPost(postId: Int, pin: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.pin(postId, PinPost(pin)),
            handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
            getNewState = { pin },
            getOldState = { persistedRealm.getPostById(postId)?.isSticky },
            setState = { state -> realmTransactionHandler.commit { it.getPostById(postId)?.apply {
                isSticky = state
            } } }
        )
    }

    /**
     * Lock also sends its flag in the request body and omits the accept header.
     */
    fun lockPost(postId: Int, lock: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.lock(postId, LockPost(lock)),
            handleResponse = { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) },
            getNewState = { lock },
            getOldState = { persistedRealm.getPostById(postId)?.isLocked },
            setState = { state -> realmTransactionHandler.commit { it.getPostById(postId)?.apply {
                isLocked = state
            } } }
        )
    }

    /**
     * The local row is deleted only after the server call succeeds, and DeleteIfExistsTransaction
     * allows it to be absent already.
     */
    fun deletePost(postId: Int): Completable =
        call(client.posts.delete(postId))
            .flatMapCompletable {
                realmTransactionHandler.commit(DeleteIfExistsTransaction(PostRealmModel::class.java, "id", postId))
            }

    /**
     * Same local handling as deletePost, but through the admin endpoint.
     */
    fun adminDeletePost(postId: Int): Completable =
        call(client.posts.deleteAsAdmin(postId))
            .flatMapCompletable {
                realmTransactionHandler.commit(DeleteIfExistsTransaction(PostRealmModel::class.java, "id", postId))
            }

    /**
     * The post returned by the server overwrites the stored one, which brings in its vote results.
     */
    fun voteOnPost(postId: Int, optionId: Int): Completable =
        call(client.posts.vote(postId, optionId, postsAcceptHeader))
            .flatMapCompletable {
                realmTransactionHandler.commit(CreateOrUpdateTransaction(it))
            }

    /**
     * A null header leaves the request at the server's default format. The V3 value matches the V3
     * list endpoints picked under the same flag.
     */
    private val postsAcceptHeader: String?
        get() =
            if (featureFlags.shouldShowRichTextInPosts()) "application/vnd.io.beekeeper.posts+json;version=3"
            else null

    companion object {
        /**
         * Page size for every list request, and also the threshold for the has-more flag.
         */
        private const val POSTS_LIMIT = 20
        /**
         * Sets unread to 0 on the stored stream. If the stream isn't stored, the transaction
         * writes nothing.
         */
        private fun getMarkStreamAsReadTransaction(streamId: Int): Realm.Transaction =
            Realm.Transaction { realm -> realm.getStreamById(streamId)?.self?.apply { unread = 0 } }

    }

}
