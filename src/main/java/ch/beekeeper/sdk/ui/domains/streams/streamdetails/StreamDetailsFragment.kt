/*
 * Shows one stream's name, description, cover image, highlighted labels and notification toggle,
 * all drawn from the view model's view state. The stream id arrives as an argument written by
 * Builder. onCreate hands that id to the view model, and onViewCreated then sets up views, click
 * listeners and observers, in that order. Clicks go only to the view model, and results come back
 * through viewState and events.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class StreamDetailsFragment : BaseFragment() {

    /**
     * Resolved on first access, which happens in onCreate, so viewModelFactory must be ready by
     * then.
     */
    private val viewModel: StreamDetailsViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(StreamDetailsViewModel::class.java)
    }

    private val streamImage: AvatarView by bindView(R.id.stream_image)
    private val streamName: TextView by bindView(R.id.stream_name)
    private val streamDescription: TextView by bindView(R.id.stream_description)
    private val streamDescriptionContainer: View by bindView(R.id.stream_description_container)
    private val notificationsButton: IconButton by bindView(R.id.btn_stream_notification_settings)
    private val highlightedLabelsContainer: View by bindView(R.id.stream_highlighted_labels_container)
    private val highlightedLabelsView: FlowLayout by bindView(R.id.stream_highlighted_labels)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    /**
     * Assigned in initViews and read by the view-state observer; subscribeObservers runs after
     * initViews, so the observer never meets it uninitialised.
     */
    private lateinit var labelAdapter: PostLabelAdapter

    /**
     * Assumes the layout gives streamImage a LayerDrawable with the background at layer 0 and the
     * icon at layer 1; any other drawable makes this cast throw. The first read happens in
     * initViews.
     */
    private val defaultStreamImageBackground by lazy { (streamImage.drawable as LayerDrawable).getDrawable(0) }
    private val defaultStreamImage by lazy { (streamImage.drawable as LayerDrawable).getDrawable(1) }
    private val streamIconBackgroundColor by lazy { colors.linkLowOpacity }
    private val streamIconColor by lazy { colors.link }

    private val horizontalLabelSpacing by lazy { dimen(R.dimen.label_spacing_horizontal) }
    private val verticalLabelSpacing by lazy { dimen(R.dimen.label_spacing_vertical) }

    private val streamId by bindArgument<Int>(ARG_STREAM_ID)

    @get:LayoutRes override val layoutResource = R.layout.stream_details_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    /**
     * Initialising here rather than in onViewCreated ties it to the fragment instance, not to each
     * recreated view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(streamId)
    }

    /**
     * initViews must run before subscribeObservers because the observer writes into labelAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // Tints the placeholder layers with theme link colours before any cover image URL is
        // applied.
        defaultStreamImageBackground.setTint(streamIconBackgroundColor)
        defaultStreamImage.setTint(streamIconColor)

        labelAdapter = PostLabelAdapter(requireContext())
        highlightedLabelsView.apply {
            adapter = labelAdapter
            setPaddingHorizontal(horizontalLabelSpacing)
            setPaddingVertical(verticalLabelSpacing)
        }
    }

    private fun bindUserInputListeners() {
        notificationsButton.setOnClickListener { viewModel.onNotificationsButtonClicked() }
        streamImage.setOnClickListener { viewModel.onStreamImageClicked() }
    }

    private fun subscribeObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and resume on a
        // new view.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progressBar.setInProgress(state.loading.loading)

            // While stream is null, only the progress bar changes and the other views keep their
            // previous content.
            state.stream.stream?.let {
                streamName.text = it.name
                streamDescriptionContainer.setVisible(it.description != null)
                streamDescription.text = it.description
                streamImage.setAvatarUrl(it.coverImage, glide)
                // The adapter receives the stream id before its labels are replaced.
                labelAdapter.streamId = streamId
                labelAdapter.labels = it.highlightedLabels
                // For example, an empty highlightedLabels list hides the whole labels section
                // rather than showing an empty FlowLayout.
                highlightedLabelsContainer.setVisible(it.highlightedLabels.isNotEmpty())
                setNotificationButtonState(it.subscribed)
            }
        }

        // Observed with the fragment itself as owner, so one-off events follow the fragment's
        // lifetime rather than its view's.
        viewModel.events.observe(this, this::handleEvent)
    }

    private fun setNotificationButtonState(subscribed: Boolean) {
        // Subscribed shows the mute text with a bell-off icon; unsubscribed shows the unmute text
        // with a plain bell.
        notificationsButton.setMainText(if (subscribed) R.string.btn_mute_notifications else R.string.btn_unmute_notifications)
        notificationsButton.setIcon(if (subscribed) R.drawable.ic_bell_off_filled else R.drawable.ic_bell_filled)
    }


    /**
     * The only writer of ARG_STREAM_ID, which bindArgument reads back as streamId.
     */
    class Builder(streamId: Int) : FragmentBuilder<StreamDetailsFragment> {

        private val arguments = Bundle().apply {
            putInt(ARG_STREAM_ID, streamId)
        }

        override fun build() = StreamDetailsFragment().also {
            it.arguments = arguments
        }
    }

    companion object {
        private const val ARG_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment.stream_id"
    }
}
