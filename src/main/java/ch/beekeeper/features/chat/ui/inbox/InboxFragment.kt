/*
 * Shows the chat inbox list inside the chats tab, with a title, an empty state and a menu for
 * search and the archive. Search clicks go to its view model. The archive click is passed to
 * whatever archiveButtonListener the hosting tab has set.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.reflect.KProperty

class InboxFragment : BaseInboxFragment() {

    override val screenName: String = SCREEN_NAME

    override val viewModel: InboxViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(InboxViewModel::class.java)
    }

    /**
     * Set by the parent tab. While it is null, the archive menu item still reports the click as
     * handled but does nothing.
     */
    var archiveButtonListener: (() -> Unit)? = null

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_chat_inbox)

        emptyState.run {
            setTitle(R.string.title_chat_inbox_empty_state)
            setText(R.string.subtitle_chat_inbox_empty_state)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.inbox_fragment)
        // Keeps a reference to the inflated search item in searchButton after each menu creation.
        searchButton = menu.findItem(R.id.menubtn_search)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menubtn_search -> {
            viewModel.onSearchButtonClicked()
            true
        }

        R.id.menubtn_show_archive -> {
            archiveButtonListener?.invoke()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    class Builder : FragmentBuilder<InboxFragment> {
        override fun build(): InboxFragment {
            return InboxFragment()
        }
    }

    companion object {
        const val SCREEN_NAME = "Inbox"
    }

}
