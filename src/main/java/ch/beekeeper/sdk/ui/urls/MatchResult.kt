package ch.beekeeper.sdk.ui.urls

import android.net.Uri
import com.bukalapak.urlrouter.Result

/**
 * A route's match: the full URL that was routed and the values the path expression's
 * placeholders took.
 */
class MatchResult(val url: Uri, private val result: Result) {

    fun getMatchedString(name: String): String =
        result.variables[name] ?: throw IllegalArgumentException("No value matched for <$name> in $url")

    fun getMatchedInt(name: String): Int = getMatchedString(name).toInt()
}
