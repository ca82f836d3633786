/*
 * Shows one ProfileFieldView per custom field of InviteUserWrapper, in field order, and validates
 * them when the invite menu item is tapped. Validation assumes that the container child at index i
 * belongs to field i, so the container holds only these views. When every required field has a
 * value, UserController sends the wrapper's user; success replaces this fragment with
 * InviteUserSuccessFragment, and failure goes to the error handler.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.utils.InviteUserWrapper
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotterknife.bindView

/**
 * The form to invite a new colleague: e-mail, names and whether the person becomes an admin.
 * Sending it creates the user and sends the invitation, then shows [InviteUserSuccessFragment].
 */
class InviteUserFragment : BaseFragment() {

    override val layoutResource = R.layout.invite_user_fragment

    private val fieldsContainer: ViewGroup by bindView(R.id.invite_user_field_container)

    /**
     * Holds the user and the custom fields; the field views write into them through commitValue.
     */
    private val inviteUserWrapper by lazy { InviteUserWrapper(requireContext()) }
    private val userController by lazy { destroyer.own(UserController(requireContext())) }

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_invite_user)
        // Emptied first, so a re-created view holds no duplicate fields and child indexes keep
        // matching field indexes.
        fieldsContainer.removeAllViews()
        inviteUserWrapper.customFields.forEach { field ->
            fieldsContainer.addView(ProfileFieldView(requireContext()).apply { setField(field, true) })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.invite_user_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menubtn_invite -> {
            invite()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun invite() {
        var missingRequired = false
        // Every field is checked rather than stopping at the first gap, so all missing required
        // fields show a warning at once.
        inviteUserWrapper.customFields.forEachIndexed { i, field ->
            val fieldView = fieldsContainer.getChildAt(i) as ProfileFieldView
            // Writes the view's input into the field before its value is read.
            fieldView.commitValue()
            // Both null and "" count as missing; a value of " " passes.
            if (field.isRequired && field.value.isNullOrEmpty()) {
                fieldView.showRequiredWarning()
                missingRequired = true
            } else {
                fieldView.hideRequiredWarning()
            }
        }
        if (missingRequired) return

        // Runs with the loading indicator bound and delivers the result on the main thread, where
        // the fragment transaction in showSuccess has to happen.
        userController.inviteUser(inviteUserWrapper.user)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showSuccess() }, { errorHandler.handle(it, R.string.error_invite_user_failed) })
            .ownedBy(destroyer)
    }

    private fun showSuccess() {
        // A null e-mail is shown as an empty string.
        val email = inviteUserWrapper.user.email.orEmpty()
        // Replaces this fragment in its own container; commitAllowingStateLoss lets the swap run
        // even after the state was saved, at the cost of losing it on restore.
        parentFragmentManager.beginTransaction()
            .replace(id, InviteUserSuccessFragment.Builder(email).build())
            .commitAllowingStateLoss()
    }

    class Builder : FragmentBuilder<InviteUserFragment> {
        override fun build() = InviteUserFragment()
    }
}
