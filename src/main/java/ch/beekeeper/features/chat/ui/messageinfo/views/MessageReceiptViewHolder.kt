/*
 * Binds one receipt row: avatar, name, optional name extension, read icon and read time. `setItem`
 * stores the item and refreshes the views. The click listener is registered once per holder in
 * `init` and reads the stored item when clicked. So a click always reports the user of the most
 * recently bound item, and `setItem` must run before any click is handled.
 */
package ch.beekeeper.features.chat.ui.messageinfo.views

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class MessageReceiptViewHolder(
    parent: ViewGroup,
    private val eventListener: (MessageReceiptAdapter.UserEvent) -> Unit,
    private val glide: RequestManager,
) : BaseViewHolder(R.layout.message_receipt_item, parent) {

    /**
     * Replaced on every bind, because the click handler needs the current item's `userId` when the
     * row is clicked.
     */
    private lateinit var messageReceiptItem: MessageReceiptItem

    private val avatar: AvatarView by bindView(R.id.avatar)
    private val displayName: TextView by bindView(R.id.display_name)
    private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
    private val readIcon: ImageView by bindView(R.id.read_icon)
    private val created: TextView by bindView(R.id.created)

    init {
        // Registered once per holder and not on every bind, and it reads the item only when a
        // click happens.
        itemView.setThrottledOnClickListener {
            eventListener(
                MessageReceiptAdapter.UserEvent.MessageReceiptClicked(
                    messageReceiptItem.userId
                )
            )
        }
    }

    fun setItem(item: MessageReceiptItem) {
        messageReceiptItem = item
        updateViews(item)
    }

    private fun updateViews(item: MessageReceiptItem) = with(item) {
        avatar.setAvatar(
            Avatar.create(
                placeholder = if (isUserDeleted) R.drawable.ic_disabled_avatar else null,
                url = userAvatarUrl,
                grayedOut = isUserSuspended
            ),
            glide
        )
        // The explicit receiver is needed because inside `with(item)` the name `displayName` would
        // refer to the item's property, not this view.
        this@MessageReceiptViewHolder.displayName.setText(item.displayName)
        this@MessageReceiptViewHolder.displayNameExtension.setText(item.displayNameExtension, true)
        // Both the read icon and the time are visible only for read receipts, but the time text is
        // still set for unread ones.
        readIcon.setVisible(item.isRead)
        created.setVisible(item.isRead)
        created.text = getTime(item)
    }

    private fun getTime(item: MessageReceiptItem): String {
        // A missing timestamp yields an empty string instead of formatted text.
        return item.timestamp?.let {
            DateUtils.getFormattedTimestamp(context, it)
        } ?: ""
    }
}
