/*
 * Builds the app's internal links as root-relative URIs. The path helper percent-encodes each
 * segment and joins the segments under a leading "/". A few links then add query parameters
 * through Uri.Builder.
 */
package ch.beekeeper.sdk.core.utils

import android.net.Uri

/**
 * The app's own links, relative to the tenant (e.g. "/posts/5"); the link handler routes them to
 * screens.
 */
object UrlRepository {

    /**
     * The value is what is sent as the "scope" query parameter.
     */
    enum class SearchScope(val value: String) {
        POST("posts"),
        CONVERSATION("conversations")
    }

    /**
     * Each segment is converted with toString and encoded on its own. For example,
     * path("profiles", "a b/c") gives "/profiles/a%20b%2Fc", so a "/" inside an id cannot add a
     * level. "~" is left as it is.
     */
    private fun path(vararg segments: Any): Uri =
        Uri.parse(segments.joinToString(separator = "/", prefix = "/") { Uri.encode(it.toString()) })

    fun homeUrl(): Uri = Uri.parse("/")

    fun streamsUrl(): Uri = path("streams")

    fun postUrl(postId: Int): Uri = path("posts", postId)

    fun profileUrl(userId: String): Uri = path("profiles", userId)

    fun profilesUrl(): Uri = path("profiles")

    /**
     * Without a scope the result is "/search"; with POST it is "/search?scope=posts".
     */
    fun searchUrl(scope: SearchScope? = null): Uri =
        path("search").let { uri ->
            scope?.let { uri.buildUpon().appendQueryParameter("scope", it.value).build() } ?: uri
        }

    fun notificationsUrl(): Uri = path("notifications")

    fun moreUrl(): Uri = path("more")

    fun settingsUrl(): Uri = path("settings")

    fun notificationSettingsUrl(): Uri = path("settings", "notifications")

    fun supportUrl(): Uri = path("support")

    fun informationUrl(): Uri = path("information")

    fun inviteUserUrl(): Uri = path("invite-user")

    fun termsOfServiceUrl(): Uri = path("terms-of-service")

    fun privacyPolicyUrl(): Uri = path("privacy-policy")

    /**
     * The company name becomes one encoded segment, as in "/privacy-policy/Acme%20AG".
     */
    fun companyPrivacyPolicyUrl(companyName: String): Uri = path("privacy-policy", companyName)

    fun fairplayRulesUrl(): Uri = path("fairplay")

    fun downloadUrl(): Uri = path("download")

    /**
     * The tenant's invitation page at [tenantUrl].
     */
    fun peerToPeerOnboardingUrl(tenantUrl: Uri): Uri =
        tenantUrl.buildUpon().appendEncodedPath("invite").build()

    /**
     * Null arguments are left out. The content URI is passed as text and query-encoded by the
     * builder. For example, name "x y" gives "/tasks/new?name=x%20y".
     */
    fun newTaskUrl(name: String?, content: Uri?): Uri =
        path("tasks", "new").buildUpon()
            .apply {
                name?.let { appendQueryParameter("name", it) }
                content?.let { appendQueryParameter("content", it.toString()) }
            }
            .build()

    fun chatsUrl(): Uri = path("chats")

    fun oneOnOneChatUrl(userId: String): Uri = path("chats", "user", userId)

    fun oneOnOneChatCreationUrl(): Uri = path("chats", "user", "~new")

    fun groupChatUrl(groupChatId: String): Uri = path("chats", groupChatId)

    fun groupChatDetailsUrl(groupChatId: String): Uri = path("chats", groupChatId, "details")

    /**
     * The archived view adds folder=archive, giving "/conversations?folder=archive".
     */
    fun legacyChatsUrl(archived: Boolean = false): Uri =
        path("conversations").let { if (archived) it.buildUpon().appendQueryParameter("folder", "archive").build() else it }

    fun legacyChatUrl(legacyChatId: Int): Uri = path("conversations", legacyChatId)

    fun legacyChatDetailsUrl(legacyChatId: Int): Uri = path("conversations", legacyChatId, "details")

    fun legacyChatCreationUrl(): Uri = path("conversations", "new")

    fun legacyOneOnOneChatUrl(userId: String): Uri = path("conversations", "user", userId)

    /**
     * For example, chat 3 and message 7 give "/conversations/3/messages/7".
     */
    fun legacyChatMessageUrl(legacyChatId: Int, legacyChatMessageId: Int): Uri =
        path("conversations", legacyChatId, "messages", legacyChatMessageId)
}
