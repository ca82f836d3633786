/*
 * Shows archived conversations with the shared conversations list behaviour, changing only the
 * layout, screen name, title and data source. Its bulk-action menu offers unarchive instead of
 * archive, the reverse of the inbox screen.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.View

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class ConversationsArchiveFragment : ConversationsFragment() {

    override val screenName: String = SCREEN_NAME

    override val layoutResource: Int
        get() = R.layout.conversation_archive_fragment

    companion object {
        const val SCREEN_NAME = "Conversations Archive"
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    /**
     * With items selected, archive is hidden and unarchive is shown, since everything listed here
     * is already archived.
     */
    override fun onBulkActionToolbarEnabled(menu: Menu) {
        menu?.findItem(R.id.menubtn_archive)?.isVisible = false
        menu?.findItem(R.id.menubtn_unarchive)?.isVisible = true
    }

    override fun createItems(): ListData<Conversation> {
        return conversationController.conversationsInArchive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_archive)
    }

    /**
     * The builder returns a fresh instance and takes no arguments.
     */
    class Builder : FragmentBuilder<ConversationsArchiveFragment> {

        override fun build(): ConversationsArchiveFragment = ConversationsArchiveFragment()
    }
}
