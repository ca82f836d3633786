/*
 * Opens the artifact screen for any matched "/artifacts/" URL, passing the full matched URL rather
 * than an extracted id.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.ArtifactActivity

internal class ArtifactUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        const val PATH_EXPRESSION = "/artifacts/*"
    }

    override fun execute(context: Context) {
        ArtifactActivity.IntentBuilder(url)
            .startActivity(context)
    }

}
