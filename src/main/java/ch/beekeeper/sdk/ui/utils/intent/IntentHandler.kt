/*
 * Routes an incoming Intent to the matching action, depending on whether the user is logged in,
 * and leaves the actual navigation to a host-supplied Performer. Logged-in users get composer,
 * share, avatar, search and generic link handling, and login links and SSO token URLs are ignored.
 * Logged-out users get only login links and SSO sign-in, while their shares are just counted in
 * analytics. Every call ends by dismissing the push notification named in the intent, whichever
 * branch ran.
 */
package ch.beekeeper.sdk.ui.utils.intent

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler

class IntentHandler(
    private val context: Context,
    private val performer: Performer,
    private val sharingAnalytics: SharingAnalytics
) {

    /**
     * The checks run in order and the first match wins, so an intent passing both the composer and
     * share tests is handled as a composer intent.
     */
    fun handleIntent(intent: Intent, loggedIn: Boolean, isAppEntry: Boolean) {
        if (loggedIn) {
            if (IntentUtils.isComposerIntent(intent)) {
                handleComposerIntent(intent)
            } else if (IntentUtils.isShareIntent(intent)) {
                handleShareIntent(intent)
            } else if (IntentUtils.isChangeAvatarIntent(intent)) {
                handleChangeAvatarIntent(intent)
            } else if (IntentUtils.isSearchIntent(intent)) {
                handleSearchIntent(intent)
            } else if (IntentUtils.isLoginLinkIntent(intent)) {
                // do nothing
            } else if (isStartingFromSSOTokenUrl(intent)) {
                // do nothing
            } else {
                // Any other intent with a data URI is treated as a link, with an in-app parameter
                // appended when shouldOpenInApp is true. An intent without data does nothing here.
                intent.data?.let { uri ->
                    val uriToHandle = uri.appendInAppParameterIf(IntentUtils.shouldOpenInApp(intent))
                    LinkHandler.handle(context, uriToHandle, performer, isAppEntry)
                }
            }
        } else {
            if (IntentUtils.isLoginLinkIntent(intent)) {
                handleLoginLinkIntent(intent)
            } else if (isStartingFromSSOTokenUrl(intent)) {
                // data is non-null here because isStartingFromSSOTokenUrl returns false without
                // it.
                handleSSOTokenUrl(intent.data!!)
            } else if (IntentUtils.isShareIntent(intent)) {
                sharingAnalytics.trackSharingExtensionNotAuthenticated()
            }
        }

        dismissNotificationIfNeeded(intent)
    }

    /**
     * Extracts credentials from the callback URL, adds an account named after the domain, stores
     * its token, then resets the activity stack. Any failure, including a context that is not an
     * Activity, is logged and not rethrown.
     */
    private fun handleSSOTokenUrl(url: Uri) {
        try {
            logDebug("Using SSO token from external SSO callback URL")

            val authentication = SecureAuthentication.extractAuthenticationFromUrl(url)

            // Register the account and store its token
            val accountType = BeekeeperAuthentication.getAccountType(context)
            val newAccount = Account(authentication.domainName, accountType)
            with(AccountManager.get(context)) {
                addAccountExplicitly(newAccount, null, null)

                AccountManagerHelper.updateAccount(
                    context,
                    authentication.domainName,
                    TokenBundle(
                        token = authentication.authenticationToken,
                        publicId = authentication.publicId ?: ""
                    )
                )
            }

            ActivityStackUtil.resetActivityStack(context as Activity)
        } catch (throwable: Throwable) {
            Logging.exception(
                tag = javaClass.name,
                exception = throwable
            )
        }
    }

    private fun isStartingFromSSOTokenUrl(intent: Intent): Boolean {
        return intent.data?.let {
            SecureAuthentication.isBpkrSecureLoginToken(context, it)
        } ?: false
    }

    private fun handleComposerIntent(intent: Intent) {
        // 0 is the default for a missing extra, so the composer opens only when a stream id is
        // given. A missing post id is passed on as 0.
        val streamId = intent.getIntExtra("ch.beekeeper.app.stream_id", 0)
        if (streamId != 0) {
            val postId = intent.getIntExtra("ch.beekeeper.app.post_id", 0)
            performer.openComposer(streamId, postId)
        }
    }

    private fun handleShareIntent(intent: Intent) {
        // Initiation is tracked for every share. A channel selection is tracked only for post or
        // conversation shares, and only after dispatch.
        sharingAnalytics.trackSharingExtensionInitiated()
        if (IntentUtils.isShareToPostIntent(intent)) {
            handleShareIntent(intent, ShareType.POST)
            sharingAnalytics.trackStreamChannelSelected()
        } else if (IntentUtils.isShareToConversationIntent(intent)) {
            handleShareIntent(intent, ShareType.CONVERSATION)
            sharingAnalytics.trackChatChannelSelected()
        }
    }

    private fun handleShareIntent(intent: Intent, shareType: ShareType) {
        // A text/plain intent without EXTRA_TEXT is not text-only and goes to the stream branch.
        val isTextOnlyPost = intent.type == "text/plain" && intent.hasExtra(Intent.EXTRA_TEXT)
        if (isTextOnlyPost) {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return

            when (shareType) {
                ShareType.POST -> performer.selectStreamAndCreatePostWith(sharedText)
                ShareType.CONVERSATION -> performer.selectConversationAndSend(sharedText)
            }
        } else {
            // ACTION_SEND carries one EXTRA_STREAM URI, and any other action is read as a URI
            // list. A missing extra returns without calling the Performer, though the caller still
            // records channel analytics.
            val isSinglePost = intent.action == Intent.ACTION_SEND
            val sharedUris: ArrayList<Uri> = if (isSinglePost) {
                val sharedUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: return
                arrayListOf(sharedUri)
            } else {
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM) ?: return
            }

            when (shareType) {
                ShareType.POST -> performer.selectStreamAndCreatePostWith(sharedUris)
                ShareType.CONVERSATION -> performer.selectConversationAndSend(sharedUris)
            }
        }
    }

    private fun handleChangeAvatarIntent(intent: Intent) {
        // Expects the avatar file URI in data. An intent without data throws here.
        val fileUri = intent.data!!
        performer.openProfileForAvatarChange(fileUri)
    }

    private fun handleSearchIntent(intent: Intent) {
        // Builds a relative "search?query=..." URI for LinkHandler. A missing query becomes an
        // empty parameter value.
        val uri = Uri.Builder()
            .path("search")
            .appendQueryParameter(
                "query",
                intent.getStringExtra(SearchManager.QUERY).orEmpty()
            )
            .build()
        LinkHandler.handle(context, uri)
    }

    private fun handleLoginLinkIntent(intent: Intent) {
        performer.setLoginUrl(intent.data!!.toString())
    }

    private fun dismissNotificationIfNeeded(intent: Intent) {
        // 0 is the default for a missing extra and means no notification to dismiss, so nothing is
        // broadcast.
        val notificationId = intent.getIntExtra(
            "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId",
            0
        )
        if (notificationId != 0) {
            val dismissIntent = PushNotificationDismissReceiver.getDismissIntent(
                context,
                notificationId
            )
            context.sendBroadcast(dismissIntent)
        }
    }

    /**
     * Picks which Performer overload receives the shared content.
     */
    private enum class ShareType {
        POST, CONVERSATION
    }

    /**
     * Implemented by the host to carry out navigation. IntentHandler only decides which method to
     * call and with which arguments.
     */
    interface Performer {

        fun openComposer(streamId: Int, postId: Int)

        fun openProfileForAvatarChange(fileUri: Uri)

        fun selectStreamAndCreatePostWith(text: String)

        fun selectStreamAndCreatePostWith(fileUris: List<Uri>)

        fun selectConversationAndSend(text: String)

        fun selectConversationAndSend(fileUris: List<Uri>)

        fun openZendesk(ticketId: String?)

        fun <T : BaseFragment> switchTab(tabId: String): T?

        fun setLoginUrl(url: String)
    }
}
