/*
 * Shows one stream by hosting its post list in a child StreamFragment and adding a toolbar title,
 * a compose button and an options menu around it. The stream record comes from a controller that
 * is created lazily and owned by the destroyer. In onCreate, RestarterUtil ties the stream data to
 * updateStreamViews, and a DataLoader asks the controller to update that data when shouldUpdate is
 * true. updateStreamViews reuses or creates the child fragment, then refreshes the button and the
 * title. The compose button opens the post editor with a request code, and its result may show a
 * snackbar.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import kotterknife.bindView

class StreamWrapperFragment : BaseFragment() {

    override val screenName = SCREEN_NAME

    override val layoutResource = R.layout.stream_wrapper_fragment

    private val streamId by bindArgument<Int>(ARG_STREAM_ID)

    /**
     * Needs an attached context on first access; handing the controller to the destroyer ties its
     * lifetime to this fragment.
     */
    private val streamController: StreamController by lazy { destroyer.own(StreamController(context!!)) }
    /**
     * The first read also creates the controller, so the stream is looked up by the id from the
     * arguments.
     */
    private val streamData: SingleItemData<StreamRealmModel> by lazy { streamController.getStream(streamId) }

    /**
     * Set only by updateStreamViews and cleared in onDestroyView, so menu and scroll calls do
     * nothing while no view exists.
     */
    private var streamFragment: StreamFragment? = null

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restarter.own(RestarterUtil.attach(streamData) { updateStreamViews() })

        // The loader passes the attempt count into the lambda, and the controller updates only
        // when shouldUpdate reports the data as stale.
        restarter.own(DataLoader(context!!) { tries: Int ->
            streamController.shouldUpdate(streamData).onTrue {
                streamController.update(streamData)
                        .bindLoadingIndicator(loadingIndicator)
                        .doOnError { throwable ->
                            // Only report the failure on the first attempt
                            if (tries == 0) {
                                errorHandler.handle(throwable, R.string.error_failed_to_load_stream)
                            }
                        }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        floatingActionButton.setOnClickListener { openPostComposer() }
        floatingActionButton.contentDescription = getString(
            R.string.accessibility_id_write_new_post_button
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        streamFragment = null
    }

    private fun openPostComposer() {
        val stream = streamData.item
        // A stream that is not loaded yet (null item) or not writable opens nothing.
        if (stream?.isWritable == true) {
            PostEditorActivity.IntentBuilder(stream.id).startActivity(this, REQUEST_CREATED_POST)
        }
    }

    override fun onResume() {
        super.onResume()
        updateFloatingActionButton()
    }

    private fun updateFloatingActionButton() {
        val stream = streamData.item
        if (stream?.isWritable == true) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            // Runs both for a read-only stream and for one that has not loaded yet.
            floatingActionButton.clear()
        }
    }

    private fun updateTitle() {
        title = findTitle()
        setToolbarNavigationIcon(R.drawable.back_button)
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Picks the most specific name available: the stream's name once it is loaded, otherwise the
     * tenant's general name if the config is valid, otherwise the generic streams title.
     */
    private fun findTitle(): CharSequence =
            when {
                streamData.hasItem() -> streamData.item!!.name
                preferences.tenantConfig.isValid() -> preferences.tenantConfig.general.name
                else -> getText(R.string.title_streams)
            }

    private fun updateStreamViews() {
        // Stream 42 gives the tag "Stream 42", so a child restored by the fragment manager is
        // found and reused instead of added twice.
        val tag = "Stream $streamId"
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            streamFragment = StreamFragment.Builder(streamId).build()
            // commitAllowingStateLoss lets this run after state has been saved, where commit would
            // throw, because the update can arrive at any time.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.stream_container, streamFragment!!, tag)
                .commitAllowingStateLoss()
        } else {
            // Assumes anything stored under this tag is a StreamFragment.
            streamFragment = fragment as StreamFragment
        }

        updateFloatingActionButton()
        updateTitle()
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        // The feature flag decides whether the menu includes the search entry.
        if (featureFlags.isExternalSearchEnabled()) {
            inflateMenu(menu, R.menu.stream_wrapper_fragment_with_search)
        } else {
            inflateMenu(menu, R.menu.stream_wrapper_fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.menubtn_stream_details -> {
                    // Does nothing until the child fragment exists.
                    streamFragment?.showStreamDetails()
                    true
                }
                R.id.menubtn_search -> {
                    openSearch()
                    true
                }
                else -> {
                    super.onOptionsItemSelected(item)
                }
            }

    private fun openSearch() {
        val url = UrlRepository.searchUrl(UrlRepository.SearchScope.POST)
        LinkHandler.handle(context!!, url)
    }

    /**
     * The elvis operator binds tighter than &&, so this is true only when the fragment is resumed
     * and the child reports that it scrolled.
     */
    fun scrollListToTop(): Boolean = isResumed && streamFragment?.scrollListToTop() ?: false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reacts only to a successful editor result for the request code sent from
        // openPostComposer.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CREATED_POST) {
            val extras = data.extras
            // A missing flag defaults to false, so no snackbar appears unless the post is pending
            // approval.
            if (extras != null && extras.getBoolean("ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.isPending", false)) {
                showSnackbar(getString(R.string.message_sent_post_to_approval))
            }
        }
    }

    /**
     * Stores the stream id under the same key that bindArgument reads back.
     */
    class Builder(streamId: Int) : FragmentBuilder<StreamWrapperFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        override fun build(): StreamWrapperFragment {
            val fragment = StreamWrapperFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val ARG_STREAM_ID = "stream_id"

        const val SCREEN_NAME: String = "Stream"

        /**
         * Matched in onActivityResult to recognise the post editor's result.
         */
        const val REQUEST_CREATED_POST = 1
    }
}
