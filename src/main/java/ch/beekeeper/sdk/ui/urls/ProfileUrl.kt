/*
 * Opens a person's profile for the user id taken from either path form.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ProfileActivity

/**
 * "/profiles/<user id>": a person's profile.
 */
class ProfileUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        private const val PARAM_USER_ID = "user_id"
        /**
         * The placeholder has no digit pattern, so the id is kept as a string rather than parsed
         * as a number.
         */
        val PATH_EXPRESSIONS = setOf("/profiles/<$PARAM_USER_ID>", "/profile/<$PARAM_USER_ID>")
    }

    val userId: String
        get() = result.getMatchedString(PARAM_USER_ID)

    override fun execute(context: Context) {
        ProfileActivity.IntentBuilder(userId).startActivity(context)
    }
}
