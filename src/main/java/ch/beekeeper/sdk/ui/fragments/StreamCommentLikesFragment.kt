/*
 * Lists the profiles that liked one stream comment by supplying the controller and the items that
 * BaseProfilesFragment asks for. The comment id travels in the arguments bundle written by the
 * Builder and is read back through bindArgument. createItems asks the controller for that
 * comment's likes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.controllers.CommentLikesProfileController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class StreamCommentLikesFragment : BaseProfilesFragment() {

    private val commentId by bindArgument<Int>(ARG_COMMENT_ID)

    /**
     * Created on first use and shared by createController and createItems, so both work with one
     * controller; context!! throws if this first use happens before the fragment is attached.
     */
    private val controller by lazy {
        CommentLikesProfileController(context!!)
    }

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun createController(): CommentLikesProfileController {
        return controller
    }

    override fun createItems(): ListData<ProfileRealmModel> {
        return controller.getCommentLikes(commentId)
    }

    class Builder(commentId: Int) : FragmentBuilder<StreamCommentLikesFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_COMMENT_ID, commentId)
        }

        override fun build(): StreamCommentLikesFragment {
            val fragment = StreamCommentLikesFragment()
            fragment.setArguments(arguments)
            return fragment
        }
    }

    companion object {
        private const val ARG_COMMENT_ID = "ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment.comment_id"
    }
}
