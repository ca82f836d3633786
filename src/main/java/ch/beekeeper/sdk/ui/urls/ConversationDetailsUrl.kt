/*
 * Opens the group conversation details screen for a numeric conversation id, matching four plural
 * and singular path forms that end in "/details".
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity

internal open class ConversationDetailsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/conversations/<$PARAM_CONVERSATION_ID:[0-9]+>/details",
            "/conversation/<$PARAM_CONVERSATION_ID:[0-9]+>/details",
            "/messages/<$PARAM_CONVERSATION_ID:[0-9]+>/details",
            "/message/<$PARAM_CONVERSATION_ID:[0-9]+>/details"
        )
        /**
         * The placeholder in every pattern and the getter both use this constant, so changing it
         * keeps them in step.
         */
        const val PARAM_CONVERSATION_ID = "post_id"
    }

    val conversationId: Int
        get() = result.getMatchedInt(PARAM_CONVERSATION_ID)

    override fun execute(context: Context) {
        GroupConversationDetailsActivity.IntentBuilder(conversationId)
            .startActivity(context)
    }

}
