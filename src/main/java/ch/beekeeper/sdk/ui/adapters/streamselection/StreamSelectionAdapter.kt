/*
 * Binds stream rows for a selection list. Whether badges and chevrons show is fixed at
 * construction, while the selected stream can change and rebinds all rows when it does. Clicks
 * pass the row's stream to the listener. The colors are injected in the constructor because bind
 * uses them to tint the selection mark.
 */
package ch.beekeeper.sdk.ui.adapters.streamselection

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

/**
 * Streams to choose from, each with its picture and name; optionally with the number of unread
 * posts ([showBadges]) and a chevron ([showChevrons]). The stream with [selectedStreamId] is
 * marked.
 */
class StreamSelectionAdapter(
    context: Context,
    private val glide: RequestManager,
    private val showBadges: Boolean,
    private val showChevrons: Boolean
) : ListDataAdapter<StreamRealmModel>() {

    @Inject
    lateinit var colors: BeekeeperColors

    private var streamClickedListener: ((StreamRealmModel) -> Unit)? = null

    /**
     * Null marks no stream; each change redraws the whole list, since the old and new selected
     * rows are not tracked.
     */
    var selectedStreamId: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        context.provideUIComponent().inject(this)
    }

    fun setStreamClickedListener(listener: (StreamRealmModel) -> Unit) {
        streamClickedListener = listener
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = StreamViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StreamViewHolder).bind(getItemAt(position))
    }

    inner class StreamViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.stream_selection_item, parent) {

        private val avatar: AvatarView by bindView(R.id.stream_avatar)
        private val name: TextView by bindView(R.id.stream_name)
        private val badge: TextView by bindView(R.id.stream_badge)
        private val chevron: View by bindView(R.id.stream_chevron)
        private val selectedMark: ImageView by bindView(R.id.stream_selected)

        init {
            itemView.setOnClickListener {
                // Nothing happens when the position gives no stream or no listener is set.
                getItem(adapterPosition)?.let { stream -> streamClickedListener?.invoke(stream) }
            }
        }

        fun bind(stream: StreamRealmModel) {
            avatar.setAvatarUrl(stream.coverImage?.url, glide)
            name.text = stream.name
            // Streams without self data count as 0 unread, so their badge is hidden. The text is
            // still set on every bind, so a recycled row does not keep an old count.
            val unread = stream.self?.unread ?: 0
            badge.setVisible(showBadges && unread > 0)
            badge.text = unread.toString()
            chevron.setVisible(showChevrons)
            // The mark is set for each row on every bind, so a recycled holder cannot keep the
            // mark of the stream it showed before.
            selectedMark.setVisible(stream.id == selectedStreamId)
            selectedMark.setColorFilter(colors.link, PorterDuff.Mode.SRC_IN)
        }
    }
}
