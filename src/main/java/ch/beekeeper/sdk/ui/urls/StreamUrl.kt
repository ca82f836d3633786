/*
 * Opens the posts of the stream whose numeric id appears in either path form.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * "/streams/<id>": the posts of one stream.
 */
class StreamUrl(result: MatchResult) : MatchedInternalUrl(result) {

    @Inject
    lateinit var realmFactory: RealmFactory

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/streams/<stream_id:[0-9]+>",
            "/stream/<stream_id:[0-9]+>"
        )
        /**
         * Must match the literal stream_id placeholder in PATH_EXPRESSIONS, or the lookup throws.
         */
        private const val PARAM_STREAM_ID = "stream_id"
    }

    val streamId: Int
        get() = result.getMatchedInt(PARAM_STREAM_ID)

    override fun execute(context: Context) {
        // Fills realmFactory on every execute, before the stream screen starts with the parsed id.
        context.provideUIComponent().inject(this)
        StreamActivity.IntentBuilder(streamId).startActivity(context)
    }
}
