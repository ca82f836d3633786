/*
 * Shows conversation members in a RecyclerView, one row each with avatar, name, name extension,
 * admin badge and divider. Rows come from the ListDataAdapter item list. onBindItemViewHolder
 * passes each member to the ViewHolder, along with whether it is the last row, and the ViewHolder
 * fills its views. A tap on the row or on its context menu button reports the member through
 * onItemClickListener, which the owner sets after construction. Stable ids come from the member's
 * user id, so every item needs a user.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.visible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class ConversationMemberAdapter(
    private val glide: RequestManager
) : ListDataAdapter<ConversationMember>() {

    init {
        // With stable ids from getItemIdAt, the RecyclerView can keep a row bound to the same
        // member across data changes.
        setHasStableIds(true)
    }

    /**
     * Null means taps are ignored. The row and its menu button call it with the same member, so
     * the receiver cannot tell which one was tapped.
     */
    var onItemClickListener: ((conversationMember: ConversationMember) -> Unit)? = null

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversationMember = getItemAt(position)
        // Only the last row hides its divider. With 3 members, position 2 gets isLastItem true.
        val isLastItem = position == getCount() - 1
        (holder as ViewHolder).setConversationMember(conversationMember, isLastItem)
    }

    /**
     * Throws when the member's user is null. The id is the user id's hashCode widened to Long.
     */
    override fun getItemIdAt(position: Int): Long = getItemAt(position).user!!.id.hashCode().toLong()

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.group_conversation_members_item, parent) {

        private val avatar: AvatarView by bindView(R.id.beekeeper_group_member_avatar)
        private val displayName: TextView by bindView(R.id.beekeeper_group_member_display_name)
        private val displayNameExtension: TextView by bindView(R.id.beekeeper_group_member_display_name_extension)
        private val adminBadge: Group by bindView(R.id.beekeeper_group_member_admin)
        private val adminBadgeSeparator: TextView by bindView(R.id.beekeeper_group_member_admin_badge_separator)
        private val contextMenuButton: ImageButton by bindView(R.id.beekeeper_group_member_context_menu)
        private val bottomDivider: View by bindView(R.id.beekeeper_group_member_divider)

        init {
            setClickListener(itemView)
            setClickListener(contextMenuButton)
        }

        private fun setClickListener(view: View) {
            view.setOnClickListener {
                val adapterPosition = adapterPosition
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound to a row,
                // so the tap is dropped.
                if (adapterPosition == -1) return@setOnClickListener

                val item = getItem(adapterPosition)
                // Null items and items whose isValid is false never reach the listener.
                if (item == null || !item.isValid) return@setOnClickListener

                onItemClickListener?.invoke(item)
            }
        }

        fun setConversationMember(conversationMember: ConversationMember, isLast: Boolean) {
            // Avatar, name and extension are set only when the member has a user.
            conversationMember.user?.let {
                avatar.setAvatarUrl(it.avatar, glide)
                displayName.text = it.displayName
                displayNameExtension.text = it.displayNameExtension
                displayNameExtension.setVisible(!it.displayNameExtension.isNullOrEmpty())
            }
            adminBadge.setVisible(conversationMember.isChatAdmin)
            // Must run after both visibilities above are set. The separator shows only when the
            // badge and the extension both show, so an admin with no extension gets no separator.
            adminBadgeSeparator.setVisible(adminBadge.visible && displayNameExtension.visible)
            bottomDivider.setVisible(!isLast)
        }
    }
}
