/*
 * Activity helpers: expose the activity as a Context, read extras without null checks, show an
 * error dialog that closes the activity, and test whether an activity is still usable.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible

inline val Activity.context: Context get() = this

/**
 * An empty Bundle is returned when the intent or its extras are null.
 */
val Activity.extras: Bundle
    get() = intent?.extras ?: Bundle()

@Deprecated("Use DialogConfig and use cases instead to create and show dialogs, and keep track of them in a view state")
fun Activity.showErrorDialog(@StringRes message: Int? = null) {
    AlertDialog.Builder(context)
        .setMessage(message ?: R.string.error_failed_to_load)
        .setNegativeButton(R.string.btn_ok, null)
        .setOnDismissListener { finish() }
        .showIfPossible()
        ?: run { finish() }
}

fun Activity?.isOperational() = (this != null && !isFinishing && !isDestroyed)
