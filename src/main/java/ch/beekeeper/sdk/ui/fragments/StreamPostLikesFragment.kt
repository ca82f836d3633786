/*
 * Lists the profiles that liked one stream post. It reads a post id from its arguments and asks
 * PostLikesProfileController for that post's likes. BaseProfilesFragment calls createController
 * and createItems, and the Builder stores the id under ARG_POST_ID so that bindArgument can read
 * it back.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.controllers.PostLikesProfileController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class StreamPostLikesFragment : BaseProfilesFragment() {

    private val postId by bindArgument<Int>(ARG_POST_ID)

    /**
     * Lazy, so one controller serves both overrides; building it before the fragment is attached
     * would make context!! throw.
     */
    private val controller by lazy {
        PostLikesProfileController(context!!)
    }

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun createController(): PostLikesProfileController {
        return controller
    }

    override fun createItems(): ListData<ProfileRealmModel> {
        return controller.getPostLikes(postId)
    }

    class Builder(postId: Int) : FragmentBuilder<StreamPostLikesFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_POST_ID, postId)
        }

        override fun build(): StreamPostLikesFragment {
            val fragment = StreamPostLikesFragment()
            fragment.setArguments(arguments)
            return fragment
        }
    }

    companion object {
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment.post_id"
    }
}
