package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.StreamFragment
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

/**
 * One stream on a screen of its own; with a label, only the posts that carry it.
 */
class StreamActivity : BaseFragmentActivity<BaseFragment>() {

    private val streamId by bindExtra<Int>(EXTRA_STREAM_ID)
    private val filterLabel: String? by bindOptionalExtra(EXTRA_FILTER_LABEL)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapper has a toolbar of its own, titled with the stream.
        if (fragment is StreamWrapperFragment) toolbar?.setVisible(false)
        // A label filter shows the stream without the wrapper that titles it: the title follows the stream.
        (fragment as? StreamFragment)?.streamData?.let { streamData ->
            restarter.own(RestarterUtil.attach(streamData) { streamData.item?.let { title = it.name } })
        }
    }

    override fun buildFragment(): BaseFragment = filterLabel
        ?.let { StreamFragment.Builder(streamId).filterLabel(it).build() }
        ?: StreamWrapperFragment.Builder(streamId).build()

    class IntentBuilder(streamId: Int) : ActivityIntentBuilder(StreamActivity::class.java) {
        init {
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }

        fun filterLabel(label: String) = apply {
            intent.putExtra(EXTRA_FILTER_LABEL, label)
        }
    }

    companion object {
        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamActivity.streamId"
        private const val EXTRA_FILTER_LABEL = "ch.beekeeper.sdk.ui.activities.StreamActivity.filterLabel"
    }
}
