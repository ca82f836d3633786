/*
 * Hosts the stream details screen for a single stream id. IntentBuilder writes the id into the
 * launching intent under a private key. The activity reads it back through bindExtra and passes it
 * to StreamDetailsFragment.Builder, which stores it as a fragment argument.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails

import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class StreamDetailsActivity : BaseFragmentActivity<StreamDetailsFragment>() {

    private val streamId: Int by bindExtra(EXTRA_STREAM_ID)

    override val retainFragment: Boolean = false
    @LayoutRes override val layoutResource: Int = R.layout.stream_details_activity

    @get:AnimRes override val transitionOut: Int = R.anim.slide_out_right

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): StreamDetailsFragment {
        return StreamDetailsFragment.Builder(streamId).build()
    }

    /**
     * Builds the intent that sets the extra that streamId reads, so it must be used to start this
     * activity.
     */
    class IntentBuilder(streamId: Int) : ActivityIntentBuilder(StreamDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }
    }

    companion object {
        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity.streamId"

        /**
         * Lives in the companion so callers can read the entry animation before any instance
         * exists; it pairs with the instance-level transitionOut.
         */
        @get:AnimRes val transitionIn: Int = R.anim.slide_in_right
    }
}
