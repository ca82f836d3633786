/*
 * Displays one page of message receipts: a list of receipts, a text marker for the empty case, and
 * an illustration that can carry a button. The view inflates its own layout on construction.
 * `initializeList` must be called before `updateData`, because data sent before an adapter is
 * attached is dropped. The empty marker and the illustration are shown or hidden separately by the
 * caller.
 */
package ch.beekeeper.features.chat.ui.messageinfo.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.sdk.ui.customviews.IllustrationWithButton
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

internal class MessageInfoReceiptPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val list: RecyclerView by bindView(R.id.message_receipt_list)
    private val emptyMarker: TextView by bindView(R.id.list_empty_marker)
    private val illustrationWithButton: IllustrationWithButton by bindView(R.id.illustration_with_button)

    /**
     * Stays null until `initializeList` runs, and only this class can assign it.
     */
    var adapter: MessageReceiptAdapter? = null
        private set

    init {
        // The `bindView` fields are resolved lazily, so they may be read only after this
        // inflation.
        setContentView(R.layout.message_info_receipt_page)
    }

    fun initializeList(
        messageInfoAdapter: MessageReceiptAdapter,
        layoutManager: LinearLayoutManager
    ) {
        adapter = messageInfoAdapter
        list.setLayoutManager(layoutManager)
        list.setAdapter(messageInfoAdapter)
    }

    fun updateData(data: List<MessageReceiptItem>) {
        // The safe call drops the data silently while no adapter has been attached.
        adapter?.setItems(data)
    }

    fun setEmptyMarkerState(visible: Boolean, text: CharSequence?) {
        emptyMarker.setVisible(visible)
        // The text is set even when the marker is hidden, so a later show with the same text needs
        // no extra call.
        emptyMarker.text = text
    }

    fun updateIllustration(illustrationConfig: IllustrationConfig?, listener: OnClickListener?) {
        // The illustration and listener change only for a non-null config, so a null config hides
        // the view and keeps its previous content and listener.
        illustrationConfig?.let {
            illustrationWithButton.updateIllustration(it)
            illustrationWithButton.setOnButtonClickListener(listener)
        }
        illustrationWithButton.setVisible(illustrationConfig != null)
    }
}
