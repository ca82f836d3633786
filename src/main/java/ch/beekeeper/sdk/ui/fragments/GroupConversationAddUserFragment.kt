/*
 * Lets the user pick a profile to add to an existing group conversation, using the searchable
 * profile list from BaseProfilesFragment with the current user left out. The Builder passes a
 * conversation id and user ids, and setupAdapter disables those entries. A click sends an add
 * request that the screen waits on through bindBlocking. On success it returns RESULT_OK and
 * finishes; on failure it reports the error and stays open.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.os.Bundle

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class GroupConversationAddUserFragment : BaseProfilesFragment() {

    companion object {
        private const val ARG_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment.conversation_id"
        private const val ARG_PRESELECTED_USER_IDS = "ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment.preselected_user_ids"
    }

    /**
     * Created lazily on the first use after the fragment has a context, and registered with
     * destroyer so it shares the fragment's teardown.
     */
    private val conversationController: ConversationController by lazy {
        destroyer.own(ConversationController(context!!))
    }

    private val conversationId: Int by bindArgument(ARG_CONVERSATION_ID)
    /**
     * Read from the Builder's arguments; no default is given, so the Builder must always supply
     * this argument.
     */
    private val preselectedUserIds: Array<String> by bindArgument(ARG_PRESELECTED_USER_IDS)

    override val isCurrentUserExcluded = true

    override val isSearchable: Boolean
        get() = true

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun setupAdapter() {
        // Each listed id is turned off in the adapter, so those profiles cannot be picked again.
        preselectedUserIds.forEach { adapter.setUserEnabled(it, false) }
    }

    override fun onUserClicked(user: ProfileRealmModel) {
        // Each click sends its own request; the result carries no data, so the caller only learns
        // that an add succeeded.
        conversationController.addConversationMember(conversationId, user.id)
                .bindBlocking(this)
                .subscribe({
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    // The fragment stays open after an error, so the user can retry or pick
                    // someone else.
                    errorHandler.handle(it, R.string.error_failed_to_add_user_to_group)
                })
                .ownedBy(destroyer)
    }

    /**
     * Packs both values into a Bundle that the bindArgument delegates read back after build().
     */
    class Builder(conversationId: Int, preselectedUserIds: Array<String>) : FragmentBuilder<GroupConversationAddUserFragment> {
        private val arguments = Bundle().apply {
            putInt(ARG_CONVERSATION_ID, conversationId)
            putStringArray(ARG_PRESELECTED_USER_IDS, preselectedUserIds)
        }

        override fun build(): GroupConversationAddUserFragment {
            return GroupConversationAddUserFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }
}
