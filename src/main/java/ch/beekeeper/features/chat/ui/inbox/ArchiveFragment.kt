/*
 * Shows archived chats by reusing the shared inbox screen and swapping in its own view model,
 * title, empty-state texts and a back arrow in place of the default toolbar navigation.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.reflect.KProperty

class ArchiveFragment : BaseInboxFragment() {

    /**
     * Resolved on first access through viewModelFactory and scoped to this fragment, so the same
     * ArchiveViewModel instance is returned for the fragment's lifetime.
     */
    override val viewModel: ArchiveViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ArchiveViewModel::class.java)
    }

    override val screenName: String = SCREEN_NAME

    companion object {

        const val SCREEN_NAME = "Archive"
    }

    class Builder : FragmentBuilder<ArchiveFragment> {

        override fun build(): ArchiveFragment {
            return ArchiveFragment()
        }
    }

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    /**
     * super runs first, so the generic inbox title it sets is replaced here by the archive title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_archive)
        emptyState.setTitle(R.string.title_chat_archive_empty_state)
        emptyState.setText(R.string.subtitle_chat_archive_empty_state)
        setupBackButtonInToolbar()
    }

    /**
     * Toolbar navigation is routed to the activity's back handling; if toolbar or activity is
     * null, nothing happens.
     */
    private fun setupBackButtonInToolbar() {
        setToolbarNavigationIcon(R.drawable.back_button)
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

}
