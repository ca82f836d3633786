/*
 * Runs the streams tab by swapping a single child container between a stream selector and one
 * wrapper fragment per stream. The selector is shown on creation. Picking a stream, or calling
 * navigateToStreamWhenReady, replaces it with a wrapper tagged by stream id and pushed on the
 * child back stack, so going back pops to the selector. Both navigations first look up an existing
 * child by tag and reuse it. Tab reselection, hidden changes and visibility changes drive
 * scrolling, reloading and registering the push-notification filter.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.extensions.isInitialized
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setSlideInTransition
import ch.beekeeper.sdk.ui.utils.extensions.setSlideOutTransition
import javax.inject.Inject

class StreamsTabFragment : BaseFragment(), TabReselectedListener, TabKeepAlive, StreamSelectorFragment.OnSelectListener, FragmentBackButtonListener {
    companion object {
        const val SCREEN_NAME = "StreamsTab"
        private const val STREAM_SELECTOR_FRAGMENT_TAG = "StreamSelectorFragment"
        private const val STREAM_WRAPPER_FRAGMENT_TAG = "StreamWrapperFragment"
    }

    class Builder : FragmentBuilder<StreamsTabFragment> {
        override fun build(): StreamsTabFragment {
            return StreamsTabFragment()
        }
    }

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override val screenName = SCREEN_NAME
    override val layoutResource = R.layout.streams_tab_fragment

    private var streamsSelectorFragment: StreamSelectorFragment? = null
    private var streamWrapperFragment: StreamWrapperFragment? = null

    /**
     * False until a selector has been assigned, and also while the assigned one is not visible.
     */
    private val isDisplayingStreamSelector: Boolean
        get() = streamsSelectorFragment?.isVisible ?: false

    private val isDisplayingStream: Boolean
        get() = streamWrapperFragment?.isVisible ?: false

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up in onCreate so the container has content from the start; a selector the child
        // manager already holds under its tag is reused rather than duplicated.
        navigateToStreamsSelectorFragment()
    }

    // region StreamSelectorFragment.OnSelectListener
    override fun onStreamSelected(streamId: Int) {
        navigateToStreamFragment(streamId)
    }
    // endregion

    fun navigateToStreamWhenReady(streamId: Int) {
        // Posting to the handler defers the transaction to a later pass of its message queue
        // instead of running it inside the caller's call stack.
        handler.post { navigateToStreamFragment(streamId) }
    }

    fun navigateToStreamsSelectorWhenReady() {
        handler.post { navigateToStreamsSelectorFragment() }
    }

    private fun navigateToStreamsSelectorFragment() {
        val existingFragment = childFragmentManager.findFragmentByTag(STREAM_SELECTOR_FRAGMENT_TAG) as? StreamSelectorFragment
        streamsSelectorFragment = existingFragment ?: createStreamsSelectorFragment()
        // The listener is set on a reused fragment as well as a new one, so selections from either
        // reach onStreamSelected.
        streamsSelectorFragment?.setOnSelectListener(this)

        // A tagged selector that exists but is not isInitialized() gets no transaction; only the
        // field and listener are updated.
        if (existingFragment != null && !existingFragment.isInitialized()) {
            return
        }

        childFragmentManager.beginTransaction()
                .apply {
                    // Slide-out runs only when returning to a selector that already exists; the
                    // first display has no animation.
                    if (existingFragment != null) {
                        setSlideOutTransition()
                    }
                }
                .replace(R.id.fragment_container, streamsSelectorFragment!!, STREAM_SELECTOR_FRAGMENT_TAG)
                .commitAllowingStateLoss()
    }

    private fun navigateToStreamFragment(streamId: Int) {
        // The tag carries the id, e.g. stream 42 gives "StreamWrapperFragment 42", so each stream
        // has its own fragment and back-stack entry.
        val tag = "$STREAM_WRAPPER_FRAGMENT_TAG $streamId"

        val existingFragment = childFragmentManager.findFragmentByTag(tag) as? StreamWrapperFragment
        streamWrapperFragment = existingFragment ?: createStreamWrapperFragment(streamId)

        if (existingFragment != null && !existingFragment.isInitialized()) {
            return
        }

        // The back-stack entry is what onBackButton counts and pops to return to the selector;
        // commitAllowingStateLoss lets this run even after state has been saved.
        childFragmentManager.beginTransaction()
                .apply { setSlideInTransition() }
                .replace(R.id.fragment_container, streamWrapperFragment!!, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss()

        // Stream notifications are cleared only when a transaction was committed, not on the early
        // return above.
        pushNotificationHandler.removeNotifications(PushNotificationCategory.STREAMS)
    }

    private fun createStreamsSelectorFragment(): StreamSelectorFragment {
        return StreamSelectorFragment.Builder()
                .title(getString(R.string.title_streams))
                .showBadges(true)
                .showChevrons(true)
                .build()
    }

    private fun createStreamWrapperFragment(streamId: Int): StreamWrapperFragment {
        return StreamWrapperFragment.Builder(streamId).build()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Reload only when the tab becomes shown, the selector is on screen and isOperational()
        // holds.
        if (hidden || !isDisplayingStreamSelector || !streamsSelectorFragment.isOperational()) {
            return
        }

        streamsSelectorFragment?.reloadStreams()
    }

    override fun onTabReselected() {
        if (isDisplayingStream && streamWrapperFragment.isOperational()) {
            // Comparing with false means a null wrapper does nothing; a false result from
            // scrollListToTop is treated as a back press that leaves the stream.
            if (streamWrapperFragment?.scrollListToTop() == false) {
                activity?.onBackPressed()
            }
        } else if (isDisplayingStreamSelector && streamsSelectorFragment.isOperational()) {
            streamsSelectorFragment?.scrollListToTop()
        }
    }

    override fun onBackButton(): Boolean {
        // Consumes back and pops only while a stream is shown and the child back stack is
        // non-empty; otherwise false leaves back handling to the caller.
        return (isDisplayingStream && childFragmentManager.backStackEntryCount > 0).also {
            if (it) {
                childFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Non-stream categories always pass. Kept in one field so the same function instance goes to
     * registerFilter and unregisterFilter.
     */
    private val pushNotificationFilter: (pushNotification: PushNotificationDTO) -> Boolean = { pushNotification ->
        // Stream notifications pass only while the stream selector is shown.
        pushNotification.category != PushNotificationCategory.STREAMS || isDisplayingStreamSelector
    }

    /**
     * The filter is active only while this fragment is visible.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible) {
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        } else {
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        }
    }
}
