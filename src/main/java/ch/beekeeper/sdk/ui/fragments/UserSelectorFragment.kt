/*
 * Searchable, alphabetical profile list that returns a chosen user to the calling activity. The
 * Builder writes an optional title and search string into the fragment's arguments, which are read
 * back through bindOptionalArgument. Tapping a user packs the id, username, display name, URL and
 * the initial search into a result intent, sets RESULT_OK and finishes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import io.reactivex.Single

class UserSelectorFragment : BaseProfilesFragment() {
    companion object {
        private const val ARG_TITLE = "title"
    }

    class Builder : FragmentBuilder<UserSelectorFragment> {
        private val arguments = Bundle()

        /**
         * A null title is stored as is; onCreate then leaves the title unset.
         */
        fun title(title: String?) = apply {
            arguments.putString(ARG_TITLE, title)
        }

        fun search(search: String?) = apply {
            arguments.putString("search", search)
        }

        override fun build(): UserSelectorFragment {
            val fragment = UserSelectorFragment()
            fragment.arguments = this.arguments
            return fragment
        }
    }

    private val pageTitle: String? by bindOptionalArgument(ARG_TITLE)

    private val initialSearch: String? by bindOptionalArgument("search")

    override val isSearchable = true

    /**
     * The current user is listed, unlike in UsersShareFragment.
     */
    override val isCurrentUserExcluded = false

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageTitle?.also {
            setTitle(it)
        }
    }

    override fun setupAdapter() {
        adapter.setShowAlphabet(true)
    }

    override fun shouldUpdate(): Single<Boolean> {
        return when {
            // Exactly one item forces an update without consulting the base class; any other count
            // defers to it.
            items.count == 1 -> Single.just(true)
            else -> super.shouldUpdate()
        }
    }

    override fun onUserClicked(user: ProfileRealmModel) {
        // Extra keys are literal strings, so the receiver must read the same names; the search
        // extra may be null.
        val intent = Intent()
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.id", user.id)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username", user.username)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name", user.displayName)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url", user.url)
                .putExtra(UserSelectorActivity.EXTRA_SEARCH, initialSearch)

        // The result is set before finish so the caller receives it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
