package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Moves between the app's task states: starting over from the launcher screen, leaving, or going
 * to the background.
 */
object ActivityStackUtil {

    /**
     * Clears every screen of the task and opens the launcher screen anew.
     */
    fun resetActivityStack(activity: Activity) {
        activity.startActivity(launcherIntent(activity))
        activity.finishAffinity()
    }

    /**
     * Starts the app over from its launcher screen, which then opens [url].
     */
    fun restartAppWithUrl(context: Context, url: Uri) {
        context.startActivity(launcherIntent(context).setData(url))
    }

    fun restartActivity(activity: Activity) {
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
    }

    fun closeApp(activity: Activity) {
        activity.finishAffinity()
    }

    fun putAppToBackground(activity: Activity) {
        activity.moveTaskToBack(true)
    }

    private fun launcherIntent(context: Context): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
