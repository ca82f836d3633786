/*
 * Starts activities from an Intent or an ActivityIntentBuilder, using the for-result call whenever
 * a request code is given. The builder variants build the intent with a context taken from the
 * caller and then delegate to the matching Intent overload.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.fragments.BaseFragment

fun Intent.startActivity(activity: Activity, requestCode: Int? = null) {
    if (requestCode != null) {
        activity.startActivityForResult(this, requestCode)
    } else {
        activity.startActivity(this)
    }
}

/**
 * Starting through the fragment sends the result to the fragment's own onActivityResult.
 */
fun Intent.startActivity(fragment: BaseFragment, requestCode: Int? = null) {
    if (requestCode != null) {
        fragment.startActivityForResult(this, requestCode)
    } else {
        fragment.startActivity(this)
    }
}

fun Intent.startActivity(context: Context, requestCode: Int? = null) {
    // An Activity context is routed to the Activity overload so that request codes still work.
    if (context is Activity) {
        startActivity(context, requestCode)
    } else {
        // A plain context cannot receive results, so passing a request code throws
        // IllegalArgumentException.
        require(requestCode == null) { "Cannot start activity for result without activity context" }
        context.startActivity(this)
    }
}

fun ActivityIntentBuilder.startActivity(activity: Activity, requestCode: Int? = null) =
    build(activity).startActivity(activity, requestCode)

/**
 * requireContext throws if the fragment is not attached.
 */
fun ActivityIntentBuilder.startActivity(fragment: BaseFragment, requestCode: Int? = null) =
    build(fragment.requireContext()).startActivity(fragment, requestCode)

fun ActivityIntentBuilder.startActivity(context: Context, requestCode: Int? = null) =
    build(context).startActivity(context, requestCode)
