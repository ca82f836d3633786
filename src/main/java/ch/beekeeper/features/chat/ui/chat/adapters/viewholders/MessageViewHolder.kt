/*
 * Base for chat list holders: setItem simply delegates to updateViews, which subclasses override
 * to bind an item, and the default binds nothing.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder

internal abstract class MessageViewHolder<T : MessageListItem>(
    @LayoutRes layoutResId: Int,
    parent: ViewGroup,
) : BaseViewHolder(layoutResId, parent) {

    open fun setItem(item: T) {
        updateViews(item)
    }

    protected open fun updateViews(message: T) {
        // no-op
    }
}
