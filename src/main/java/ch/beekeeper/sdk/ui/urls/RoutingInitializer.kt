/*
 * Registers the app's URL routes with a BeekeeperRouter at startup. create gets the router by
 * field injection from the UI component, then hands it the fixed ROUTES table. That table pairs
 * each path pattern with the constructor that builds a MatchedUrl from a MatchResult. Injection
 * must run before registration because the router field is lateinit.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import androidx.startup.Initializer
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class RoutingInitializer : BaseInitializer {

    @Inject
    lateinit var router: BeekeeperRouter

    override fun create(context: Context) {
        // Fills the router field; reading router before this call would throw
        // UninitializedPropertyAccessException.
        context.provideUIComponent().inject(this)
        registerRoutes(router)
    }

    companion object {
        /**
         * Keys are typed Any because some are literal path strings and others are a type's
         * PATH_EXPRESSIONS. Each value takes the MatchResult and returns the matching MatchedUrl.
         * Since mapOf keeps only the last entry for equal keys, adding a duplicate pattern
         * silently replaces the earlier route.
         */
        private val ROUTES = mapOf<Any, (MatchResult) -> MatchedUrl>(
            "/artifacts/*" to ::ArtifactUrl,
            AttachmentUrl.PATH_EXPRESSIONS to ::AttachmentUrl,
            CommentUrl.PATH_EXPRESSIONS to ::CommentUrl,
            CommentsUrl.PATH_EXPRESSIONS to ::CommentsUrl,
            ConversationUrl.PATH_EXPRESSIONS to ::ConversationUrl,
            ConversationDetailsUrl.PATH_EXPRESSIONS to ::ConversationDetailsUrl,
            ConversationsUrl.PATH_EXPRESSIONS to ::ConversationsUrl,
            DashboardUrl.PATH_EXPRESSIONS to ::DashboardUrl,
            DeletePostUrl.PATH_EXPRESSIONS to ::DeletePostUrl,
            EditPostUrl.PATH_EXPRESSIONS to ::EditPostUrl,
            "/fairplay" to ::FairplayUrl,
            "/api/2/files/*" to ::FileUrl,
            HomeUrl.PATH_EXPRESSIONS to ::HomeUrl,
            "/information" to ::InformationUrl,
            InternalExternalUrl.PATH_EXPRESSIONS to ::InternalExternalUrl,
            "/invite-user" to ::InviteUserUrl,
            MessageUrl.PATH_EXPRESSIONS to ::MessageUrl,
            "/more" to ::MoreUrl,
            MovePostUrl.PATH_EXPRESSIONS to ::MovePostUrl,
            NewConversationUrl.PATH_EXPRESSIONS to ::NewConversationUrl,
            "/notifications" to ::NotificationsUrl,
            PostUrl.PATH_EXPRESSIONS to ::PostUrl,
            "/privacy-policy" to ::PrivacyPolicyUrl,
            ProfileUrl.PATH_EXPRESSIONS to  ::ProfileUrl,
            "/profiles" to ::ProfilesUrl,
            SearchUrl.PATH_EXPRESSIONS to ::SearchUrl,
            SettingsUrl.PATH_EXPRESSIONS to ::SettingsUrl,
            StreamUrl.PATH_EXPRESSIONS to ::StreamUrl,
            StreamsUrl.PATH_EXPRESSIONS to ::StreamsUrl,
            "/support" to ::SupportUrl,
            "/terms-of-service" to ::TermsOfServiceUrl,
            "/__user-prompts/web" to ::UrlPromptUrl,
            "/zendesk/<ticket_id>" to ::ZendeskUrl,
        )

        /**
         * Placed on the companion so any router can receive the same table without creating an
         * initializer; create calls it with the injected router.
         */
        fun registerRoutes(router: BeekeeperRouter) {
            router.registerRoutes(ROUTES)
        }
    }

}
