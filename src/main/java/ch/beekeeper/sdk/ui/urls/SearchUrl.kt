package ch.beekeeper.sdk.ui.urls

import android.content.Context

/**
 * "/search" (optionally with a scope): the tenant's search page, shown inside the app.
 */
class SearchUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf("/search")
    }

    override fun execute(context: Context) {
        FallbackWebUrl(url).execute(context)
    }
}
