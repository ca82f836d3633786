/*
 * Lists streams to choose one from, either all of them or only writable ones depending on an
 * argument. The adapter is fed the controller's live stream list and reports taps to analytics and
 * to the OnSelectListener. A restarter-owned DataLoader fetches updates only when the controller
 * says the list is outdated, while reloadStreams fetches unconditionally. The loading view appears
 * only while the list is empty and a load is running.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.StreamPickerAnalytics
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

/**
 * The list of streams to pick one from; the listener hears which.
 */
class StreamSelectorFragment : BaseFragment() {

    interface OnSelectListener {
        fun onStreamSelected(streamId: Int)
    }

    @Inject
    lateinit var streamPickerAnalytics: StreamPickerAnalytics

    override val layoutResource = R.layout.stream_selector_fragment

    /**
     * Arguments with defaults: "" for the title and false for each flag when the Builder did not
     * set them.
     */
    private val titleArgument by bindArgument(ARG_TITLE, "")
    private val showBadges by bindArgument(ARG_SHOW_BADGES, false)
    private val showChevrons by bindArgument(ARG_SHOW_CHEVRONS, false)
    private val excludeReadonly by bindArgument(ARG_EXCLUDE_READONLY, false)

    private val streamsList: RecyclerView by bindView(R.id.streams_list)

    private var onSelectListener: OnSelectListener? = null

    private val streamController by lazy { destroyer.own(StreamController(requireContext())) }
    /**
     * The choice is made once, on first access, and keeps that list for the fragment's life.
     */
    private val streams by lazy {
        if (excludeReadonly) streamController.getWritableStreams() else streamController.getStreams()
    }

    private lateinit var adapter: StreamSelectionAdapter

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate and owned by restarter, so the adapter survives view re-creation.
        adapter = restarter.own(StreamSelectionAdapter(requireContext(), glide, showBadges, showChevrons)).apply {
            setItems(streams)
            // The pick is always tracked; without a listener it reaches no one else.
            setStreamClickedListener { stream ->
                streamPickerAnalytics.trackStreamPickerStreamSelected()
                onSelectListener?.onStreamSelected(stream.id)
            }
        }
        restarter.own(DataLoader(requireContext()) { loadStreams() })
        // Re-evaluates the loading view whenever the stream list changes.
        restarter.own(RestarterUtil.attach(streams) { updateLoading() })
        // A null saved state means first creation, so re-creation, such as after rotation, does
        // not count another opening.
        if (savedInstanceState == null) streamPickerAnalytics.trackStreamPickerOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty title leaves the current title as it is.
        if (titleArgument.isNotEmpty()) setTitle(titleArgument)
        val layoutManager = NPALinearLayoutManager(requireContext())
        streamsList.layoutManager = layoutManager
        streamsList.addItemDividers(layoutManager.orientation)
        streamsList.adapter = adapter
    }

    /**
     * Updates only when shouldUpdate emits true; errors go to the handler and are then swallowed,
     * so the loader's chain completes instead of failing.
     */
    private fun loadStreams() = streamController.shouldUpdate(streams).onTrue {
        streamController.update(streams)
            .ignoreElement()
            .bindLoadingIndicator(loadingIndicator)
            .doOnError { errorHandler.handle(it) }
            .onErrorComplete()
    }

    private fun updateLoading() {
        // For example, an empty list with a load running shows the loading view; once items exist
        // or loading stops it is hidden.
        if (streams.isEmpty && loadingIndicator.isInProgress) showLoading() else hideLoading()
    }

    /**
     * Fetches the streams again, e.g. for new unread counts.
     */
    fun reloadStreams() {
        // Updates whether or not the list is outdated; the subscription lives until onDestroy.
        streamController.update(streams)
            .ignoreElement()
            .bindLoadingIndicator(loadingIndicator)
            .subscribe({}, { errorHandler.handle(it) })
            .ownedBy(destroyer)
    }

    fun scrollListToTop() {
        streamsList.scrollToTop(true)
    }

    /**
     * Flags that are never set read false, and an unset title reads "".
     */
    class Builder : FragmentBuilder<StreamSelectorFragment> {
        private val arguments = Bundle()

        fun title(title: String) = apply { arguments.putString(ARG_TITLE, title) }

        fun showBadges(showBadges: Boolean) = apply { arguments.putBoolean(ARG_SHOW_BADGES, showBadges) }

        fun showChevrons(showChevrons: Boolean) = apply { arguments.putBoolean(ARG_SHOW_CHEVRONS, showChevrons) }

        fun excludeReadonly(excludeReadonly: Boolean) = apply { arguments.putBoolean(ARG_EXCLUDE_READONLY, excludeReadonly) }

        override fun build() = StreamSelectorFragment().apply { setArguments(this@Builder.arguments) }
    }

    companion object {
        private const val ARG_TITLE = "ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment.title"
        private const val ARG_SHOW_BADGES = "ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment.showBadges"
        private const val ARG_SHOW_CHEVRONS = "ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment.showChevrons"
        private const val ARG_EXCLUDE_READONLY = "ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment.excludeReadonly"
    }
}
