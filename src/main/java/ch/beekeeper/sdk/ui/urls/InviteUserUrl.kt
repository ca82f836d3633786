/*
 * Opens the invitation form; the URL passes no values to the screen.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.InviteUserActivity

/**
 * "/invite-user": the invitation form.
 */
class InviteUserUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InviteUserActivity.IntentBuilder().startActivity(context)
    }
}
