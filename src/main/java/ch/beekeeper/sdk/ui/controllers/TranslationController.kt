/*
 * Serves post and comment translations from the local database. Each is paired with a refresh that
 * requests the translation from the API and upserts the result, and the deletes clear only the
 * local rows. The target language is read from the injected languageUtils every time an updater
 * runs, so a changed setting applies to the next fetch. languageUtils is lateinit and injected in
 * init, so it is set before any method can call it.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.extensions.trueOrNull
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

/**
 * @suppress
 */
@Suppress("DEPRECATION")
@Deprecated("Should be refactored into PostRepository and CommentRepository")
class TranslationController(context: Context) : BaseController(context) {
    @Inject
    lateinit var languageUtils: LanguageUtils

    init {
        context.provideUIComponent().inject(this)
    }

    fun getTargetLanguage(): String {
        return languageUtils.getTranslationTargetLanguage()
    }

    /**
     * richTextFeatureFlagEnabled is captured by the updater and sent on every refresh. Comment
     * translations take no such flag.
     */
    fun getPostTranslation(
        postId: Int,
        richTextFeatureFlagEnabled: Boolean
    ): SingleItemData<PostTranslationRealmModel> {
        return persistedRealm.where(PostTranslationRealmModel::class.java)
            .equalTo("id", postId)
            .let(::RealmResultsSingleItemData)
            .apply {
                updater = {
                    call(
                        client.translations.getPostTranslation(
                            postId,
                            getTargetLanguage(),
                            richTextFeatureFlagEnabled.trueOrNull()
                        )
                    )
                        .flatMapCompletable { postTranslation ->
                            realmTransactionHandler.commit(CreateOrUpdateTransaction(postTranslation))
                        }
                }
            }
    }

    /**
     * Follows the same read-then-refresh pattern as getPostTranslation, keyed by the comment id on
     * the id field.
     */
    fun getCommentTranslation(commentId: Int): SingleItemData<CommentTranslationRealmModel> {
        return persistedRealm.where(CommentTranslationRealmModel::class.java)
            .equalTo("id", commentId)
            .let(::RealmResultsSingleItemData)
            .apply {
                updater = {
                    call(client.translations.getCommentTranslation(commentId, getTargetLanguage()))
                        .flatMapCompletable { commentTranslation ->
                            realmTransactionHandler.commit(CreateOrUpdateTransaction(commentTranslation))
                        }
                }
            }
    }

    /**
     * Removes only the local translation row whose id matches postId. The server is not asked, so
     * a later refresh can store the translation again.
     */
    fun deletePostTranslation(postId: Int): Completable = realmTransactionHandler.commit(
        DeleteIfExistsTransaction(
            clazz = PostTranslationRealmModel::class.java,
            key = "id",
            value = postId
        )
    )

    /**
     * Comment counterpart of deletePostTranslation: it matches commentId on the id field and
     * touches only the local database.
     */
    fun deleteCommentTranslation(commentId: Int): Completable = realmTransactionHandler.commit(
        DeleteIfExistsTransaction(
            clazz = CommentTranslationRealmModel::class.java,
            key = "id",
            value = commentId
        )
    )
}
