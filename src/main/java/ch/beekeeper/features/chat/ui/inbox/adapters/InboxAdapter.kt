/*
 * Binds inbox items to rows of a diffing RecyclerView adapter and turns taps and long presses on
 * rows into events for observers. Each view holder remembers the chat id of the item it last
 * bound. Its listeners are set once, when the holder is created, and read that id at event time,
 * so a recycled row reports the chat it currently shows. All events go through a single subject
 * that is exposed only as an Observable.
 */
package ch.beekeeper.features.chat.ui.inbox.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * The chats of the inbox (or archive); rows are matched by chat id.
 */
internal class InboxAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<InboxItem>() {

    /**
     * A PublishSubject delivers only to observers that are subscribed at the moment of a tap;
     * events sent earlier are not replayed.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * Typed as Observable so that callers can subscribe but cannot push events.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    sealed class UserEvent {
        class InboxItemClicked(val chatId: ChatId) : UserEvent()
        class InboxItemLongPressed(val chatId: ChatId) : UserEvent()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(parent)

    /**
     * Assumes that getItemViewHolder produced this adapter's ViewHolder, which it does for every
     * view type.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * Two items are the same row when their chat ids match, whatever else changed in them.
     */
    override fun areItemsTheSame(oldItem: InboxItem, newItem: InboxItem) = oldItem.chatId == newItem.chatId

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.inbox_item, parent) {

        /**
         * Set on every bind; the listeners read it, so a click before the first setItem would
         * throw.
         */
        private lateinit var chatId: ChatId
        private val avatar: AvatarView by bindView(R.id.avatar)
        private val selectionMarker: ImageView by bindView(R.id.selection_marker)
        private val title: TextView by bindView(R.id.title)
        private val time: TextView by bindView(R.id.time)
        private val snippet: TextView by bindView(R.id.snippet)
        private val mutedIcon: ImageView by bindView(R.id.muted_icon)
        private val errorIcon: ImageView by bindView(R.id.error_icon)
        private val unreadCount: TextView by bindView(R.id.unread_count)

        init {
            // chatId is read when the click happens, not when the listener is created, so the
            // event carries the chat from the most recent bind.
            itemView.setOnClickListener { userEventSubject.onNext(UserEvent.InboxItemClicked(chatId)) }
            itemView.setOnLongClickListener {
                userEventSubject.onNext(UserEvent.InboxItemLongPressed(chatId))
                // Returning true marks the long press as consumed, so the row does not also fire a
                // click for it.
                true
            }
        }

        fun setItem(item: InboxItem) {
            chatId = item.chatId
            avatar.setAvatarType(item.isGroupChat, glide)
            avatar.setAvatarUrl(item.avatarUrl, glide)
            selectionMarker.setVisible(item.isSelected)
            selectionMarker.setColorFilter(colors.link)
            // The activated state mirrors selection, so the row's state-based backgrounds can
            // highlight selected chats.
            itemView.isActivated = item.isSelected
            title.setText(item.title)
            time.setText(FormattedTimestampLocalizable(item.updated, TimestampFormatType.SHORT_DEFAULT))
            snippet.setText(item.snippet)
            mutedIcon.setVisible(item.isMuted)
            errorIcon.setVisible(item.hasError)
            unreadCount.setVisible(item.isUnread)
            // The count text is set even while the badge is hidden, so it is already correct when
            // a rebind makes the chat unread.
            unreadCount.text = item.unreadMessageCount.toString()
        }
    }
}
