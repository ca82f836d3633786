/*
 * Supplies @-mention suggestions by querying profile suggestions for the text typed after an "@".
 * Its methods are hooks for BaseMentionSuggestionAdapter. enableFilter gates the search,
 * getQueryString strips the "@", fetchSuggestions loads results, and getItemView renders one row.
 * A picked suggestion is encoded as "url|value", and deserializeFromSuggestionString in the
 * companion splits it back.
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

internal class ConversationMentionSuggestionAdapter(
    context: Context,
    glide: RequestManager,
    private val profileService: ProfileServiceProvider,
) : BaseMentionSuggestionAdapter(context, glide) {

    override fun fetchSuggestions(query: String): List<ch.beekeeper.sdk.core.domains.shared.dto.Suggestion> {
        return try {
            // Blocks the calling thread until the profile request finishes.
            profileService.fetchProfileSuggestions(query).blockingGet()
        } catch (e: RuntimeException) {
            // blockingGet wraps checked exceptions in RuntimeException. A network failure with an
            // IOException cause yields no suggestions, and any other error is rethrown.
            if (e.cause !is IOException) throw e
            emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }

    override fun enableFilter(text: CharSequence): Boolean {
        // Needs "@" plus at least one character. "@a" enables filtering, while "@" or "a" alone
        // does not.
        return text.length > 1 && text[0] == '@'
    }

    override fun getQueryString(text: CharSequence): String {
        // Drops the leading "@", so "@anna" becomes "anna". Relies on enableFilter having passed
        // first.
        return text.subSequence(1, text.length).toString()
    }

    override fun serializeToSuggestionString(suggestion: ch.beekeeper.sdk.core.domains.shared.dto.Suggestion): String {
        // Null parts become empty strings. Url "u" and value "Anna" give "u|Anna".
        return "${suggestion.url.orEmpty()}|${suggestion.value.orEmpty()}"
    }

    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it holds display_name, that is, if it came from this
        // layout. Otherwise a new row is inflated.
        val view = (convertView?.takeIf { it.findViewById<View>(R.id.display_name) != null }
            ?: LayoutInflater.from(context).inflate(R.layout.user_suggestion_item, parent, false))

        val item = getItem(position)

        view.findViewById<TextView>(R.id.display_name).text = item.value
        view.findViewById<TextView>(R.id.display_name_extension).text = item.extension

        val avatarUrl = item.avatar
        // The avatar is loaded only when a URL is present.
        if (avatarUrl.isNullOrEmpty().not()) {
            val avatar = view.findViewById<AvatarView>(R.id.beekeeper_user_suggestion_avatar)
            avatar.setAvatarUrl(avatarUrl, glide)
        }

        return view
    }

    internal companion object {

        internal class SuggestionDTO(
            val url: String,
            val displayName: String,
        )

        fun deserializeFromSuggestionString(suggestionString: String): SuggestionDTO {
            /**
             * limit = 2 splits at the first "|" only, so "u|A|B" gives url "u" and name "A|B". A
             * string with no "|" makes split[1] throw IndexOutOfBoundsException.
             */
            val split = suggestionString.split("|", limit = 2)
            return SuggestionDTO(split[0], split[1])
        }
    }
}
