/*
 * Lets the user pick a destination stream for an existing post and move the post there. onCreate
 * builds the stream list adapter over the controller's destination streams and starts loading
 * them. A tap on a stream stores it in the view model, and the observer then updates the adapter
 * highlight and the options menu. The confirm item appears only once a stream is selected.
 * Confirming calls movePost: on success the screen returns the stream name as its result, tracks
 * analytics and finishes; on failure it stays open and shows an error.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.MovePostStreamSelectorViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotterknife.bindView

class MovePostStreamSelectorFragment : BaseFragment() {

    override val layoutResource = R.layout.move_post_stream_selector_fragment

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    private lateinit var adapter: StreamSelectionAdapter

    private val streamsList by bindView<RecyclerView>(R.id.streams_list)
    private val adminSubHeader by bindView<TextView>(R.id.sub_header_admin_text)

    private val viewModelPost by bindViewModelOf(MovePostStreamSelectorViewModel::class.java)
    /**
     * Reads the view model's current value on each access, so the menu and the confirm handler
     * both see the latest tap.
     */
    private val selectedStream: StreamRealmModel? get() = viewModelPost.selectedStream.value

    private val postId by bindArgument<Int>(ARG_POST_ID)
    private val isAdminAction by bindArgument(ARG_IS_ADMIN_ACTION, false)

    /**
     * Lazy, so the controller is created on first use, when a context is expected to exist;
     * context!! throws if it is reached before attachment. The destroyer owns the controller.
     */
    private val postController by lazy { destroyer.own(PostController(context!!)) }
    /**
     * Both lazies come from the same controller and are created once per fragment instance;
     * streams is also the adapter's item source.
     */
    private val streams by lazy { postController.getMoveDestinationsForPost(postId) }
    private val postData by lazy { postController.getPost(postId) }

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than with the view, so onViewCreated only has to attach the
        // existing adapter to the RecyclerView.
        adapter = restarter.own(StreamSelectionAdapter(context!!, glide, false, false)).apply {
            setItems(streams)
            setStreamClickedListener { stream -> viewModelPost.selectedStream.value = stream }
        }
        // Any load after the first one runs silently
        restarter.own(DataLoader(context!!) { loadMovePostDestinationStreams(it > 0) })
        // Changes to the stream result and to the loading indicator both re-check the spinner, so
        // it reacts to whichever changes first.
        restarter.own(RestarterUtil.attach(streams) { updateLoading() })
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoading() })

        // A null selection clears the highlight, and refreshing the menu then hides the confirm
        // item.
        viewModelPost.selectedStream.observe(this) {
            adapter.selectedStreamId = it?.id
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.move_post_to_stream_fragment)
        menu.findItem(R.id.menubtn_confirm_move_post_to_stream).isVisible = selectedStream != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_confirm_move_post_to_stream -> {
                onConfirmMovePostButtonClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onConfirmMovePostButtonClicked() {
        // Without a loaded post the screen just closes; without a selected stream the tap does
        // nothing.
        val post = postData.item?.detachFromRealm() ?: return finish()
        val streamId = selectedStream?.id ?: return

        postController.movePost(postId, streamId)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The stream name is read again at success time with !!, so it relies
                            // on the selection still being set.
                            val data = Intent().apply {
                                putExtra(
                                        "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName",
                                        selectedStream!!.name
                                )
                            }
                            setResult(Activity.RESULT_OK, data)
                            streamsAnalytics.trackPostMoved(
                                post,
                                post.bodyLength()
                            )
                            finish()
                        },
                        {
                            // The screen stays open after a failure, so the user can confirm
                            // again.
                            hideLoading()
                            showSnackbar(R.string.error_moving_post_failed)
                            logException(it)
                        })
                .ownedBy(destroyer)
    }

    /**
     * Loads only when the controller reports the streams need updating. While loading, the loading
     * indicator is bound, and errors go to the error handler only when not silent.
     */
    private fun loadMovePostDestinationStreams(silent: Boolean) = postController.shouldUpdate(streams).onTrue {
        postController.update(streams)
                .ignoreElement()
                .bindLoadingIndicator(loadingIndicator)
                .doOnError {
                    if (!silent) {
                        errorHandler.handle(it, R.string.error_fetching_destination_streams_failed)
                    }
                }
    }

    private fun updateLoading() {
        // The full loading state is shown only when nothing is listed yet. For example, a refresh
        // while streams are already shown keeps the list visible.
        if (loadingIndicator.isInProgress && streams.isEmpty) showLoading()
        else hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = NPALinearLayoutManager(context!!)
        streamsList.layoutManager = layoutManager
        // Dividers use the layout manager's own orientation, so they match the list direction.
        streamsList.addItemDividers(layoutManager.orientation)
        streamsList.adapter = adapter

        adminSubHeader.setVisible(isAdminAction)
    }

    /**
     * The post id is always written into the arguments; the admin flag is optional and is read
     * back as false when the builder never sets it.
     */
    class Builder(postId: Int) : FragmentBuilder<MovePostStreamSelectorFragment> {
        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_POST_ID, postId)
        }

        fun isAdminAction(isAdminAction: Boolean) = apply {
            arguments.putBoolean(ARG_IS_ADMIN_ACTION, isAdminAction)
        }

        override fun build() = MovePostStreamSelectorFragment().apply {
            setArguments(this@Builder.arguments)
        }
    }

    companion object {
        /**
         * The keys are shared by the builder, which writes them, and bindArgument, which reads
         * them.
         */
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.postId"
        private const val ARG_IS_ADMIN_ACTION = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.isAdminAction"
    }
}
