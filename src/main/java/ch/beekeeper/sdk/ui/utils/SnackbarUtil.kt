/*
 * Shows long snackbars with an optional action and anchor view, and raises their elevation once
 * shown. When the view belongs to a finishing activity, only the message text is queued; the
 * action and anchor are dropped. showEnqueued later drains that process-wide queue through a
 * caller-supplied display function.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    private val queue = mutableListOf<CharSequence>()

    fun show(
        view: View,
        @StringRes message: Int,
        @StringRes actionLabel: Int = 0,
        anchorViewId: Int? = null,
        action: (() -> Unit)? = null
    ) = show(view, view.context.getString(message), actionLabel, anchorViewId, action)

    fun show(
        view: View,
        message: CharSequence,
        @StringRes actionLabel: Int = 0,
        anchorViewId: Int? = null,
        action: (() -> Unit)? = null
    ) {
        val activity = view.context as? Activity
        // A context that is not this package's Activity type is always shown directly.
        if (activity != null && activity.isFinishing) {
            // Since the Activity is finishing, the Snackbar is enqueued and will be displayed later.
            queue.add(message)
        } else {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .apply {
                    if (action != null) {
                        setAction(actionLabel) { action() }
                    }
                    // Anchoring keeps the snackbar above the given view instead of at the screen
                    // bottom.
                    anchorViewId?.let { setAnchorView(it) }
                }
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

                    override fun onShown(sb: Snackbar) {

                        // Set in onShown, so the elevation is applied after the bar is displayed.
                        sb.view.elevation = sb.context.resources.getDimension(R.dimen.snackbar_elevation)
                    }
                })
                .show()
        }
    }

    /**
     * Does nothing unless the context is an Activity with a non-null baseView.
     */
    fun show(context: Context, @StringRes message: Int) {

        (context as? Activity)?.baseView?.let { show(it, message) }
    }

    /**
     * Messages are shown in the order they were queued, and the queue is then emptied.
     */
    fun showEnqueued(showSnackbar: (CharSequence) -> Unit) {
        queue.forEach(showSnackbar)
        queue.clear()
    }
}
