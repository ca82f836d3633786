/*
 * Renders the member list of a group chat and turns two kinds of tap into events: a tap on the row
 * gives ChatMemberClicked and a tap on the ellipsis button gives ChatMemberEllipsisButtonClicked,
 * both carrying the bound user id. onBindItemViewHolder passes each item to ViewHolder.setItem,
 * which records the id and then refreshes the avatar, name, extension, admin badge, separator and
 * divider. All holders emit into one shared subject that callers observe through userEvents.
 */
package ch.beekeeper.features.chat.ui.chatdetails.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.visible

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

internal class GroupChatMemberAdapter(private val glide: RequestManager) : DiffAdapter<ChatMember>() {

    /**
     * One subject serves every holder because ViewHolder is an inner class; callers only see the
     * read-only Observable.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    sealed class UserEvent {
        class ChatMemberClicked(val userId: String) : UserEvent()
        class ChatMemberEllipsisButtonClicked(val userId: String) : UserEvent()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * Identity is the user id, so changes to a member's badge, suspension or position update the
     * existing row.
     */
    override fun areItemsTheSame(oldItem: ChatMember, newItem: ChatMember) =
        oldItem.userId == newItem.userId

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.group_chat_member_item, parent) {

        private lateinit var userId: String
        private val avatar: AvatarView by bindView(R.id.group_member_avatar)
        private val displayName: TextView by bindView(R.id.group_member_display_name)
        private val displayNameExtension: TextView by bindView(R.id.group_member_display_name_extension)
        private val adminBadge: Group by bindView(R.id.group_member_admin)
        private val adminBadgeSeparator: TextView by bindView(R.id.group_member_admin_badge_separator)
        private val contextMenuButton: ImageButton by bindView(R.id.group_member_context_menu)
        private val bottomDivider: View by bindView(R.id.group_member_divider)

        private val backgroundRippleColor: Int by lazy { context.color(R.color.background_ripple_color) }

        init {
            itemView.setRippleBackground(backgroundRippleColor, context.drawable(R.drawable.list_item_background))
            // Both listeners are set once when the holder is created and read userId when clicked,
            // so they follow whichever member is currently bound.
            itemView.setThrottledOnClickListener {
                userEventSubject.onNext(UserEvent.ChatMemberClicked(userId))
            }
            contextMenuButton.setThrottledOnClickListener {
                userEventSubject.onNext(UserEvent.ChatMemberEllipsisButtonClicked(userId))
            }
        }

        fun setItem(item: ChatMember) {
            userId = item.userId
            updateViews(item)
        }

        private fun updateViews(chatMember: ChatMember) {
            // A deleted member gets the disabled-avatar placeholder, while a suspended one is
            // drawn grayed out; a member who is both gets both treatments.
            val avatar: Avatar = Avatar.create(
                placeholder = if (chatMember.isDeleted) R.drawable.ic_disabled_avatar else null,
                url = chatMember.avatar,
                grayedOut = chatMember.isSuspended,
            )
            this.avatar.setAvatar(avatar, glide)
            displayName.setText(chatMember.displayName)
            // hideIfEmpty makes the extension's visibility depend on its text, and the next line's
            // separator check reads that result.
            displayNameExtension.setText(chatMember.displayNameExtension, hideIfEmpty = true)
            adminBadge.visible = chatMember.adminBadge
            // Must come after the two lines above, since it reads the visibility they just set:
            // the separator appears only when both the badge and a non-empty extension are shown.
            adminBadgeSeparator.visible = adminBadge.visible && displayNameExtension.visible
            // The last member has no divider beneath it; every other row shows one.
            bottomDivider.visible = !chatMember.isLast
        }
    }
}
