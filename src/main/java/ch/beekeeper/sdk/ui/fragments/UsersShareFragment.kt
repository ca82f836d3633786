/*
 * Searchable, alphabetical profile list that leaves out the current user. Tapping a user returns
 * only that user's id under ConversationShareActivity.EXTRA_USER_ID with RESULT_OK and closes the
 * screen.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class UsersShareFragment : BaseProfilesFragment() {
    class Builder : FragmentBuilder<UsersShareFragment> {
        override fun build() = UsersShareFragment()
    }

    override val isSearchable = true
    override val isCurrentUserExcluded = true

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun setupAdapter() {
        adapter.setShowAlphabet(true)
    }

    override fun onUserClicked(user: ProfileRealmModel) {
        selectProfileAndClose(user.id)
    }

    private fun selectProfileAndClose(userId: String) {
        // The id is the only value returned; other profile fields are not sent.
        val intent = Intent().putExtra(ConversationShareActivity.EXTRA_USER_ID, userId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
