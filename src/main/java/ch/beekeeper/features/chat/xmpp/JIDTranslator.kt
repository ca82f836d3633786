package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.sdk.core.utils.extensions.countOccurrences

/**
 * Utility class to translate the from-and-to JID System to individual IDs.
 *
 * @param jidPattern The format of user JIDs, containing the placeholder "{{user.id}}".
 * @param mucLightJidPattern The format of MUCLightGroupChat JIDs, containing the placeholder "{{chat.id}}".
 */
class JIDTranslator(
    private val jidPattern: String,
    private val mucLightJidPattern: String,
) {

    companion object {
        private const val USER_ID_PLACEHOLDER = "{{user.id}}"
        private const val CHAT_ID_PLACEHOLDER = "{{chat.id}}"

        /**
         * The placeholder must appear exactly once, because extraction and replacement assume a
         * single position.
         */
        private fun isValidUserPattern(pattern: String) = pattern.countOccurrences(USER_ID_PLACEHOLDER) == 1

        private fun isValidMucLightPattern(pattern: String) = pattern.countOccurrences(CHAT_ID_PLACEHOLDER) == 1

        /**
         * Attempts to extract the ID at the position of the placeholder in the pattern.
         * @return Extracted ID, or null if the [jid] does not match the given [pattern].
         */
        private fun extract(jid: JID, pattern: String, placeholder: String): String? {
            // The first occurrence is used; the init checks guarantee it is the only one.
            val indexOfPlaceholder = pattern.indexOf(placeholder)
                .takeIf { it != -1 } ?: throw IllegalArgumentException(
                "\"$placeholder\" not found in JID pattern \"$pattern\""
            )
            // This is the number of pattern characters after the placeholder, e.g. pattern
            // "{{user.id}}@host" gives 16 - 0 - 11 = 5.
            val afterLength = pattern.length - indexOfPlaceholder - placeholder.length
            // A JID shorter than the prefix and suffix combined does not match.
            val beforeMatches = jid.jidString.length >= indexOfPlaceholder + afterLength &&
                    jid.jidString.substring(0, indexOfPlaceholder) ==
                    pattern.substring(0, indexOfPlaceholder)
            // The suffix is only compared once the prefix matched.
            val afterMatches = beforeMatches &&
                    jid.jidString.substring(jid.jidString.length - afterLength) ==
                    pattern.substring(pattern.length - afterLength)

            return if (beforeMatches && afterMatches) {
                // The ID is whatever lies between the matched prefix and suffix, e.g. "42@host"
                // against "{{user.id}}@host" gives "42".
                jid.jidString.substring(indexOfPlaceholder, jid.jidString.length - afterLength)
            } else {
                null
            }
        }
    }

    /**
     * Patterns are checked once, at construction, so a bad pattern fails early and every later
     * call can rely on a single placeholder.
     */
    init {
        require(isValidUserPattern(jidPattern)) {
            "Invalid User JID pattern \"$jidPattern\""
        }
        require(isValidMucLightPattern(mucLightJidPattern)) {
            "Invalid MUCLight JID pattern \"$mucLightJidPattern\""
        }
    }

    /**
     * Creates a JID from a given [userId].
     */
    fun getJIDForUserId(userId: String): JID = JID(jidPattern.replace(USER_ID_PLACEHOLDER, userId))

    /**
     * Extracts the user ID from a given JID.
     * @throws IllegalArgumentException If the ID could not be extracted.
     */
    fun getUserIdFromJID(jid: JID): String = extract(jid, jidPattern, USER_ID_PLACEHOLDER)
        ?: throw IllegalArgumentException("Could not extract user ID from JID, as it did not match JID pattern")

    /**
     * Creates a JID from a given [groupChatId].
     */
    fun getJIDForGroupChat(groupChatId: String): JID =
        JID(mucLightJidPattern.replace(CHAT_ID_PLACEHOLDER, groupChatId))

    /**
     * Extracts the groupChat ID from a given JID.
     * @throws IllegalArgumentException If the ID could not be extracted.
     */
    fun getGroupChatIdFromJID(jid: JID): String = extract(jid, mucLightJidPattern, CHAT_ID_PLACEHOLDER)
        ?: throw IllegalArgumentException("Could not extract chat ID from JID, as it did not match JID pattern")

    /**
     * @return Whether the user ID can be extracted from a given JID.
     */
    fun isUserJID(jid: JID): Boolean {
        // Extraction returns null for a JID shorter than the pattern's prefix and suffix.
        return extract(jid, jidPattern, USER_ID_PLACEHOLDER) != null
    }
}
