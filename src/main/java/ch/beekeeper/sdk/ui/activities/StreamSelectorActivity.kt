/*
 * Opens a stream picker and reports the choice back to the caller. The intent builder's optional
 * title, badges and read-only switches become extras, which are read back with defaults and copied
 * into the fragment builder. Once onCreate has registered this activity as the fragment's
 * listener, a selection sets RESULT_OK with the stream id under the public key and finishes.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * Lets the user pick a stream and returns it as [EXTRA_STREAM_ID].
 */
class StreamSelectorActivity : BaseFragmentActivity<StreamSelectorFragment>(), StreamSelectorFragment.OnSelectListener {

    /**
     * The defaults are an empty title, badges shown and read-only streams kept; each applies when
     * the matching builder setter wasn't called.
     */
    private val extraTitle by bindExtra(EXTRA_TITLE, "")
    private val showBadges by bindExtra(EXTRA_BADGES, true)
    private val excludeReadonly by bindExtra(EXTRA_EXCLUDE_READONLY, false)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = StreamSelectorFragment.Builder()
        .title(extraTitle)
        .showBadges(showBadges)
        .excludeReadonly(excludeReadonly)
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If fragment is null here, no listener is set and no selection reaches onStreamSelected.
        fragment?.setOnSelectListener(this)
    }

    override fun onStreamSelected(streamId: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_STREAM_ID, streamId))
        finish()
    }

    class IntentBuilder : ActivityIntentBuilder(StreamSelectorActivity::class.java) {
        fun title(title: String) = apply { intent.putExtra(EXTRA_TITLE, title) }

        fun badges(badges: Boolean) = apply { intent.putExtra(EXTRA_BADGES, badges) }

        fun excludeReadonly(excludeReadonly: Boolean) = apply { intent.putExtra(EXTRA_EXCLUDE_READONLY, excludeReadonly) }
    }

    companion object {
        /**
         * Public so the caller can read the picked id from the result intent.
         */
        const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.streamId"
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.title"
        private const val EXTRA_BADGES = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.badges"
        private const val EXTRA_EXCLUDE_READONLY = "ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.excludeReadonly"
    }
}
