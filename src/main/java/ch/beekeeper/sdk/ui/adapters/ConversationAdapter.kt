/*
 * Binds the list adapter's conversations to rows and tracks which of them are selected. Selection
 * is stored as a set of conversation ids rather than positions, so it survives reordering, and
 * selectedConversations maps it back by walking all current items. Each change to the selection or
 * to unread marking calls notifyDataSetChanged, which rebinds every row, and bind reads both
 * values each time. The click callbacks are optional and are looked up at click time, so setting
 * them after the rows exist still works.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

/**
 * Conversations with picture, name, last message and time. Unread ones are shown in bold (unless
 * [setMarkUnreadItems] turns that off); selected ones, while picking several, are marked.
 */
class ConversationAdapter(private val context: Context, private val glide: RequestManager) : ListDataAdapter<Conversation>() {

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * The set keeps insertion order, but selectedConversations follows list order; ids that are no
     * longer in the list stay in the set until they are removed or cleared.
     */
    private val selectedIds = linkedSetOf<Int>()
    private var markUnreadItems = true
    private var onClickListener: ((Conversation) -> Unit)? = null
    private var onLongClickListener: ((Conversation) -> Unit)? = null
    private var onAvatarClickListener: ((Conversation) -> Unit)? = null

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Returned in list order, and a selected id whose conversation has left the list is not
     * returned: two ids in the set with one gone gives a size of 1.
     */
    val selectedConversations: List<Conversation>
        get() = (0 until getCount()).map { getItemAt(it) }.filter { it.id in selectedIds }

    val selectedConversationCount: Int get() = selectedConversations.size

    fun isConversationSelected(conversation: Conversation) = conversation.id in selectedIds

    fun setSelectedConversation(conversation: Conversation, selected: Boolean) {
        // Selecting an id that is already selected, or removing one that is unknown, changes
        // nothing but still rebinds all rows.
        if (selected) selectedIds.add(conversation.id) else selectedIds.remove(conversation.id)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun setMarkUnreadItems(markUnreadItems: Boolean) {
        this.markUnreadItems = markUnreadItems
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (Conversation) -> Unit) {
        onClickListener = listener
    }

    fun setOnLongClickListener(listener: (Conversation) -> Unit) {
        onLongClickListener = listener
    }

    fun setOnAvatarClickListener(listener: (Conversation) -> Unit) {
        onAvatarClickListener = listener
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ConversationViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConversationViewHolder).bind(getItemAt(position))
    }

    inner class ConversationViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.conversation_item, parent) {

        private val avatar: AvatarView by bindView(R.id.conversation_avatar)
        private val name: TextView by bindView(R.id.conversation_name)
        private val snippet: TextView by bindView(R.id.conversation_snippet)
        private val time: TextView by bindView(R.id.conversation_time)
        private val muted: View by bindView(R.id.conversation_muted)
        private val unreadMarker: View by bindView(R.id.conversation_unread_marker)

        init {
            // Reads the item at click time, so the callback gets the row's current conversation
            // rather than the one it was first bound with.
            itemView.setOnClickListener { getItem(adapterPosition)?.let { onClickListener?.invoke(it) } }
            itemView.setOnLongClickListener {
                getItem(adapterPosition)?.let { onLongClickListener?.invoke(it) }
                // Returns true only when a listener is set, so without one the long press is not
                // consumed.
                onLongClickListener != null
            }
            avatar.setOnClickListener { getItem(adapterPosition)?.let { onAvatarClickListener?.invoke(it) } }
        }

        fun bind(conversation: Conversation) {
            avatar.setAvatarType(conversation.isGroup, glide)
            avatar.setAvatarUrl(conversation.avatar, glide)
            name.text = conversation.name
            snippet.text = conversation.snippet
            time.text = DateUtils.getFormattedTimestamp(context, conversation.modified, TimestampFormatType.SHORT_DEFAULT)
            muted.setVisible(conversation.isMuted)
            // The bold text and the marker need both the adapter switch and the conversation's
            // unread flag.
            val showUnread = markUnreadItems && conversation.isUnread
            unreadMarker.setVisible(showUnread)
            unreadMarker.setBackgroundColor(colors.link)
            name.setTypeface(null, if (showUnread) Typeface.BOLD else Typeface.NORMAL)
            snippet.setTypeface(null, if (showUnread) Typeface.BOLD else Typeface.NORMAL)
            itemView.isActivated = conversation.id in selectedIds
            // Holders are reused, so every bind sets both states; 0 gives unselected rows a
            // transparent background.
            itemView.setBackgroundColor(if (conversation.id in selectedIds) colors.linkLowOpacity else 0)
        }
    }
}
