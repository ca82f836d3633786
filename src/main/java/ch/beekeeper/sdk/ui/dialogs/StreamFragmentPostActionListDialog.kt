package ch.beekeeper.sdk.ui.dialogs

import android.content.Intent
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import io.reactivex.Completable
import java.lang.ref.WeakReference

@Deprecated(message = "This should be moved into the Post product domain and refactored into one or more use cases or integrated into a view model")
class StreamFragmentPostActionListDialog(
    baseFragment: BaseFragment,
    baseActivity: BaseActivity,
    postId: Int,
    loadingIndicator: LoadingIndicator,
    stream: () -> StreamRealmModel?,
) : PostActionListDialog(baseActivity, postId, loadingIndicator, stream) {

    /** The parent fragment wrapped in a weak reference. */
    private val fragmentReference = WeakReference(baseFragment)

    /**
     * The parent fragment used to show snackbars, start activities and bind blocking operations.
     * Null if it is gone or not operational, always use this property to access the fragment.
     */
    private val fragment: BaseFragment?
        get() = fragmentReference.get().let {
            // A collected or non-operational fragment yields null, so every action below silently
            // does nothing.
            if (it.isOperational()) it else null
        }

    override fun onPostDeleted() {
        showSnackbar(R.string.message_post_deleted)
    }

    override fun showSnackbar(@StringRes stringId: Int) {
        fragment?.showSnackbar(stringId)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The activity is started through the fragment so its result returns to that fragment.
        fragment?.let { intent.startActivity(it, requestCode) }
    }

    override fun Completable.bindBlocking(): Completable? {
        // Returns null when no fragment is available.
        return fragment?.let { this.bindBlocking(it) }
    }

    override val activityRequestMovePost: Int
        get() = 1
}
