/*
 * Adapts the shared post action dialog to a single-post screen by sending its callbacks through
 * the hosting activity. Every override checks the nullable `activity` first, so each one does
 * nothing when no activity is attached. After a deletion, the screen reports success to its caller
 * and closes.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.content.Intent

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

import io.reactivex.Completable

/**
 * A customized post action dialog for [StreamPostActivity]
 *
 * @param baseActivity The [BaseActivity]
 * @param postId A specific post ID
 */
@Deprecated("This should be moved into the Post product domain and refactored into one or more use cases or integrated into a view model")
internal class StreamPostActivityActionListDialog(
    baseActivity: BaseActivity,
    postId: Int,
    loadingIndicator: LoadingIndicator,
    stream: () -> StreamRealmModel?,
) : PostActionListDialog(baseActivity, postId, loadingIndicator, stream) {

    /**
     * This variant uses request code 2 when it launches the move-post flow.
     */
    override val activityRequestMovePost: Int = 2

    override fun onPostDeleted() {
        // If there is no activity, the deletion is neither reported nor followed by a finish.
        activity?.apply {
            // RESULT_OK and the builder's intent are set before finish(), so the screen that
            // opened this one receives them.
            setResult(Activity.RESULT_OK, StreamPostActivity.ResultIntentBuilder.build())
            finish()
        }
    }

    override fun showSnackbar(stringId: Int) {
        activity?.showSnackbar(stringId)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity?.let {
            // The request code is passed through, so the result comes back to this activity.
            intent.startActivity(it, requestCode)
        }
    }

    /**
     * Without an activity this returns null rather than a bound Completable, so callers must
     * handle a missing completable.
     */
    override fun Completable.bindBlocking(): Completable? = activity?.let { this.bindBlocking(it) }

}
