/*
 * Defines the two tabs of a share target picker, with conversations at position 0 and users at
 * position 1. The fragment, title string and icon for a tab are all looked up by the same
 * position. Any other position throws IllegalArgumentException.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.fragment.app.FragmentManager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseListFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment

internal class ConversationShareTabAdapter(fragmentManager: FragmentManager) :
    BaseTabAdapter(fragmentManager) {

    /**
     * Must match the positions handled by the three when blocks below.
     */
    override fun getCount(): Int = 2

    fun getTitleResource(position: Int): Int {
        return when (position) {
            0 -> R.string.title_select_conversation_for_sharing
            1 -> R.string.title_select_user_for_sharing
            else -> {
                throw IllegalArgumentException("No title for position $position")
            }
        }
    }

    fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.ic_chats_filled
            1 -> R.drawable.ic_add_message
            else -> {
                throw IllegalArgumentException("No title for position $position")
            }
        }
    }

    override fun createFragment(position: Int): BaseListFragment<*> {
        return when (position) {
            0 -> ConversationsShareFragment.Builder().build()
            1 -> UsersShareFragment.Builder().build()
            else -> throw IllegalArgumentException("No tab fragment for position $position")
        }
    }
}
