/*
 * Matches /zendesk/<ticket_id> paths and either hands the ticket ID to a performer or restarts the
 * app with the URL.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

internal class ZendeskUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val ticketId
        get() = result.getMatchedString(PARAM_TICKET_ID)

    /**
     * With a performer available, the ticket is opened directly, using the path segment matched by
     * the <ticket_id> placeholder as its ID.
     */
    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        performer.openZendesk(ticketId)
    }

    /**
     * Without a performer, the app is restarted carrying this URL instead of opening the ticket
     * here.
     */
    override fun execute(context: Context) {
        ActivityStackUtil.restartAppWithUrl(context, url)
    }

    companion object {
        const val PATH_EXPRESSION = "/zendesk/<ticket_id>"

        private const val PARAM_TICKET_ID = "ticket_id"
    }
}
