package ch.beekeeper.sdk.ui.urls

import android.net.Uri

/**
 * A tenant link matched by one of the registered path expressions.
 */
abstract class MatchedInternalUrl(val result: MatchResult) : MatchedUrl() {

    override val url: Uri
        get() = result.url
}
