/*
 * Binds MessageReceiptItem rows to MessageReceiptViewHolder views on top of DiffAdapter and passes
 * each holder the shared Glide RequestManager. Clicks reported by holders go into one
 * PublishSubject exposed as userEvents, so subscribers only see events emitted after they
 * subscribe.
 */
package ch.beekeeper.features.chat.ui.messageinfo.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageReceiptViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class MessageReceiptAdapter(private val glide: RequestManager) :
    DiffAdapter<MessageReceiptItem>() {

    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageReceiptViewHolder(parent, { userEventSubject.onNext(it) }, glide)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        (holder as? MessageReceiptViewHolder)?.setItem(item)
    }

    /**
     * Rows are matched by userId alone, so a user's row keeps its identity when its receipt type
     * or timestamp changes.
     */
    override fun areItemsTheSame(oldItem: MessageReceiptItem, newItem: MessageReceiptItem): Boolean {
        return oldItem.userId == newItem.userId
    }

    sealed class UserEvent {
        class MessageReceiptClicked(val userId: String) : UserEvent()
    }
}
