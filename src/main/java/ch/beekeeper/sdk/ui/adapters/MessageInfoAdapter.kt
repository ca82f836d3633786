/*
 * Lists the receipts of a message, one row per receipt, showing the user's avatar and name, a read
 * icon, and the receipt time. Rows come from the ListData held by the parent adapter, and each
 * holder fills its views through setMessageReceipt. Tapping a row opens the profile link of that
 * receipt's user, when the user and its id are present. The injected colors tint the read icon
 * with the link color.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

class MessageInfoAdapter(private val context: Context,
                         private val glide: RequestManager) : ListDataAdapter<MessageReceipt>() {

    @Inject lateinit var colors: BeekeeperColors

    init {
        // Injection runs in the constructor, so colors is set before any holder is bound.
        context.provideUIComponent().inject(this)
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): MessageInfoHolder =
            MessageInfoHolder(R.layout.message_receipt, parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageInfoAdapter.MessageInfoHolder).setMessageReceipt(getItemAt(position))
    }

    inner class MessageInfoHolder constructor(layout: Int, parent: ViewGroup) : BaseViewHolder(layout, parent) {

        private val avatar: AvatarView by bindView(R.id.avatar)
        private val displayName: TextView by bindView(R.id.display_name)
        private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
        private val receiptType: TextView by bindView(R.id.receipt_type)
        private val created: TextView by bindView(R.id.created)
        /**
         * Lazy, so the drawable is loaded once per holder and then reused on every rebind.
         */
        private val iconMessageRead: Drawable by lazy {
            this.context.drawable(R.drawable.ic_message_info_read)
        }

        init {
            itemView.setOnClickListener {
                // Taps on a row without an adapter position are ignored; otherwise getItemAt would
                // be called with NO_POSITION, which is -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val user = getItemAt(adapterPosition).user
                    user?.let {
                        it.id?.let { userId ->
                            LinkHandler.handle(context, UrlRepository.profileUrl(userId))
                        }
                    }
                }
            }
        }

        fun setMessageReceipt(messageReceipt: MessageReceipt) {
            val user = messageReceipt.user
            user?.let {
                avatar.setAvatarUrl(it.avatar, glide)
                displayName.text = it.displayName
                displayNameExtension.text = it.displayNameExtension
            }
            // The filter is reapplied on each bind. The background shows the icon only for read
            // receipts and is cleared otherwise, so a recycled row does not keep the icon from an
            // earlier receipt.
            iconMessageRead.setColorFilter(ViewUtils.replaceAllColorsButWhiteFilter(colors.link))
            receiptType.background = if (messageReceipt.isRead) iconMessageRead else null
            created.text = getTime(messageReceipt)
        }

        private fun getTime(messageReceipt: MessageReceipt): String {
            // A receipt without a creation time shows an empty string.
            val created = messageReceipt.created?.let { DateUtils.getFormattedTimestamp(this.context, it) }
            return created ?: ""
        }
    }
}
