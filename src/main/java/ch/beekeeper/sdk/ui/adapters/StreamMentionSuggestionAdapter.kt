/*
 * Finds people to mention. The filter runs only for "@" followed by at least one character, sends
 * what follows the "@" to the profile service, and blocks on the reply on the filter's background
 * thread. Network failures give no suggestions instead of an error. A chosen suggestion is written
 * as key|value and read back with deserializeFromSuggestionString.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarView
import com.bumptech.glide.RequestManager
import java.io.IOException

/**
 * People to mention in a post or comment, looked up while "@name" is typed. A chosen person is
 * handed to the field as "username|display name".
 */
class StreamMentionSuggestionAdapter(
    context: Context,
    glide: RequestManager,
    private val profileService: ProfileServiceProvider,
) : BaseMentionSuggestionAdapter(context, glide) {

    override fun fetchSuggestions(query: String): List<Suggestion> {
        return try {
            profileService.fetchProfileSuggestions(query).blockingGet()
        } catch (e: RuntimeException) {
            // blockingGet wraps checked exceptions such as IOException in a RuntimeException, so
            // only these wrapped network failures become an empty list; other runtime errors are
            // still thrown.
            if (e.cause !is IOException) throw e
            emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }

    override fun enableFilter(text: CharSequence): Boolean = text.length > 1 && text[0] == '@'

    override fun getQueryString(text: CharSequence): String = text.subSequence(1, text.length).toString()

    override fun serializeToSuggestionString(suggestion: Suggestion): String = "${suggestion.key}|${suggestion.value}"

    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = (convertView?.takeIf { it.findViewById<View>(R.id.display_name) != null }
            ?: LayoutInflater.from(context).inflate(R.layout.user_suggestion_item, parent, false))
        val item = getItem(position)
        view.findViewById<TextView>(R.id.display_name).text = item.value
        view.findViewById<TextView>(R.id.display_name_extension).text = item.extension
        view.findViewById<AvatarView>(R.id.beekeeper_user_suggestion_avatar).setAvatarUrl(item.avatar, glide)
        return view
    }

    companion object {
        /**
         * Splits "username|display name" at its first "|".
         */
        fun deserializeFromSuggestionString(suggestionString: String): Pair<String, String> {
            val split = suggestionString.split("|", limit = 2)
            // limit = 2 keeps any further | inside the display name: "ab|C|D" gives ("ab", "C|D"),
            // and "ab" without a | gives ("ab", "ab").
            return split[0] to split.getOrElse(1) { split[0] }
        }
    }
}
