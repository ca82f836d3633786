/*
 * Builds a table that maps chat URL path patterns to constructors of typed MatchedUrl objects and
 * hands it to the injected BeekeeperRouter at startup. Keys are typed Any, so they can be literal
 * path strings or the expression values exposed by the route classes. Each value takes the
 * router's MatchResult and builds the URL object for it.
 */
package ch.beekeeper.features.chat.routing

import android.content.Context
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.routing.routes.ChatDetailsUrl
import ch.beekeeper.features.chat.routing.routes.ChatUrl
import ch.beekeeper.features.chat.routing.routes.ChatsUrl
import ch.beekeeper.features.chat.routing.routes.GroupChatCreationUrl
import ch.beekeeper.features.chat.routing.routes.MessageInfoUrl
import ch.beekeeper.features.chat.routing.routes.MessageUrl
import ch.beekeeper.features.chat.routing.routes.OneOnOneChatCreationUrl
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedUrl
import javax.inject.Inject

class RoutingInitializer : BaseInitializer {

    @Inject
    lateinit var router: BeekeeperRouter

    override fun create(context: Context) {
        // The router field is lateinit and must be injected before registerRoutes reads it.
        context.provideChatComponent().inject(this)
        registerRoutes(router)
    }

    companion object {

        /**
         * mapOf keeps insertion order, so the router receives the literal "~new" creation paths
         * ahead of the ChatUrl expressions and "/chats" near the end. A repeated key would keep
         * only its last constructor.
         */
        private val ROUTES: Map<Any, (MatchResult) -> MatchedUrl> = mapOf(
            "/chats/user/~new" to ::OneOnOneChatCreationUrl,
            "/chats/~new" to ::GroupChatCreationUrl,
            ChatUrl.PATH_EXPRESSIONS to ::ChatUrl,
            MessageUrl.PATH_EXPRESSIONS to ::MessageUrl,
            ChatDetailsUrl.PATH_EXPRESSION to ::ChatDetailsUrl,
            "/chats" to ::ChatsUrl,
            MessageInfoUrl.PATH_EXPRESSIONS to ::MessageInfoUrl,
        )

        /**
         * Lives on the companion and takes the router as a parameter, so the routes can be
         * registered on any router without running create or its injection.
         */
        fun registerRoutes(router: BeekeeperRouter) {
            router.registerRoutes(ROUTES)
        }
    }
}
