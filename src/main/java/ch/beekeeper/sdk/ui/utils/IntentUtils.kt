/*
 * Classifies incoming intents by their action, MIME type, target component class or data URI, and
 * builds or prepares outgoing intents. Each check is a separate predicate. isShareIntent asks the
 * conversation-component check first, so a share aimed at a conversation accepts any MIME type.
 * The outgoing helpers build a composer intent for HomeActivity and grant URI access to each
 * activity that resolves an intent.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.ui.activities.HomeActivity

object IntentUtils {
    const val EXTRA_POST_ID = "ch.beekeeper.app.post_id"
    const val EXTRA_STREAM_ID = "ch.beekeeper.app.stream_id"

    private const val ACTION_COMPOSER = "ch.beekeeper.action.composer"
    private const val SHARE_TO_POST_COMPONENT = "ch.beekeeper.app.MainActivity.CreatePost"
    private const val SHARE_TO_CONVERSATION_COMPONENT =
        "ch.beekeeper.app.MainActivity.SendToConversation"

    fun isComposerIntent(intent: Intent): Boolean {
        val action = intent.action
        return action != null && action == ACTION_COMPOSER
    }

    fun isShareIntent(intent: Intent): Boolean {
        val type = intent.type
        if (type != null) {
            val action = intent.action
            val sendToConversation = isShareToConversationIntent(intent)
            // For example, ACTION_SEND_MULTIPLE with text/plain passes only when it targets the
            // conversation component. Otherwise a multiple send must be images or videos, while a
            // single send also allows text/plain.
            return if (sendToConversation) {
                action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE
            } else if (action == Intent.ACTION_SEND) {
                type.startsWith("image/") || type.startsWith("video/") || type == "text/plain"
            } else {
                action == Intent.ACTION_SEND_MULTIPLE &&
                        (type.startsWith("image/") || type.startsWith("video/"))
            }
        } else {
            return false
        }
    }

    fun isChangeAvatarIntent(intent: Intent): Boolean {
        val type = intent.type ?: return false
        val action = intent.action ?: return false
        // All three conditions must hold: an ATTACH_DATA action, an image MIME type and a data
        // URI. A missing type or action returns false early.
        return action == Intent.ACTION_ATTACH_DATA && type.startsWith("image/") && intent.data != null
    }

    /**
     * Matches only the target component's class name, so an intent with no explicit component
     * never matches.
     */
    fun isShareToPostIntent(intent: Intent) =
        SHARE_TO_POST_COMPONENT == intent.component?.className

    fun isShareToConversationIntent(intent: Intent) =
        SHARE_TO_CONVERSATION_COMPONENT == intent.component?.className

    fun isLoginLinkIntent(intent: Intent): Boolean {
        val uri = intent.data ?: return false
        return BeekeeperUrls.isBeekeeperUri(uri) && (BeekeeperUrls.isQuickLoginUri(uri) || BeekeeperUrls.isLoginUrlPartOfLoginFlow(
            uri
        ))
    }

    fun isSearchIntent(intent: Intent) =
        "com.google.android.gms.actions.SEARCH_ACTION" == intent.action

    fun createComposerIntent(context: Context, streamId: Int, postId: Int): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.action = ACTION_COMPOSER
        intent.putExtra(EXTRA_STREAM_ID, streamId)
        intent.putExtra(EXTRA_POST_ID, postId)
        // CLEAR_TOP finishes the activities above an existing HomeActivity in the task before the
        // intent is delivered.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    fun canIntentBeHandled(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        // Flags of 0 apply no MATCH_DEFAULT_ONLY filter, so activities without the DEFAULT
        // category also count.
        val apps = packageManager.queryIntentActivities(intent, 0)
        return !apps.isEmpty()
    }

    fun grantPermissionForUri(context: Context, uri: Uri, intent: Intent) {
        val pm = context.packageManager
        val apps = pm.queryIntentActivities(intent, 0)
        // Each resolving package gets read and write access, but the intent itself only carries
        // the read grant flag.
        for (info in apps) {
            context.grantUriPermission(
                info.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Reads a boolean extra under a fully qualified key and yields false when the extra is absent.
     */
    fun shouldOpenInApp(intent: Intent): Boolean =
        intent.getBooleanExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", false)
}
