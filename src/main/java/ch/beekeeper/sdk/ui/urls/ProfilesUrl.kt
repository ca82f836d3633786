/*
 * Opens the user directory; nothing from the URL is passed on.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity

/**
 * "/profiles": the user directory.
 */
class ProfilesUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        UserDirectoryActivity.IntentBuilder().startActivity(context)
    }
}
