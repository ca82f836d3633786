/*
 * Shows a confirmation naming the invited e-mail address, which is passed in as a fragment
 * argument by the Builder. The done button finishes the host activity rather than popping the
 * fragment.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import kotterknife.bindView

/**
 * Tells that the invitation went out to the e-mail address; the button closes the screen.
 */
class InviteUserSuccessFragment : BaseFragment() {

    override val layoutResource = R.layout.invite_user_success_fragment

    /**
     * Read from the arguments; "" when none was passed.
     */
    private val email by bindArgument(ARG_EMAIL, "")

    private val messageView: TextView by bindView(R.id.invite_user_success_message)
    private val doneButton: Button by bindView(R.id.invite_user_success_done)

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_invite_user)
        messageView.text = getString(R.string.message_invite_user_success, email)
        // Finishes the whole host activity.
        doneButton.setOnClickListener { finish() }
    }

    class Builder(email: String) : FragmentBuilder<InviteUserSuccessFragment> {
        private val arguments = Bundle().apply { putString(ARG_EMAIL, email) }

        /**
         * The arguments are set before the fragment is attached, so bindArgument can read them
         * once the fragment is shown.
         */
        override fun build() = InviteUserSuccessFragment().apply { setArguments(this@Builder.arguments) }
    }

    companion object {
        private const val ARG_EMAIL = "ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment.email"
    }
}
