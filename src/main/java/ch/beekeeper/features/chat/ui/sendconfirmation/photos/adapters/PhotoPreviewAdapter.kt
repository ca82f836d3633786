/*
 * RecyclerView adapter that renders photo previews and reports taps. Every view holder it creates
 * gets a callback that pushes user events into one shared PublishSubject, which is exposed
 * read-only as userEvents. Diffing treats entries as the same item when their uri matches, and
 * binding hands each item to the holder's updateViews.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.adapters

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.models.PhotoPreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.views.PhotoPreviewViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class PhotoPreviewAdapter(private val colors: BeekeeperColors, private val glide: RequestManager) : DiffAdapter<PhotoPreviewData>() {

    /**
     * Subscribers receive only events emitted after they subscribe; earlier taps are not replayed.
     */
    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()

    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    override fun areItemsTheSame(oldItem: PhotoPreviewData, newItem: PhotoPreviewData): Boolean {
        // Two entries with the same uri count as one row, so a change to other fields updates that
        // row instead of replacing it.
        return oldItem.uri == newItem.uri
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoPreviewViewHolder(parent, { userEvent ->
            userEventSubject.onNext(userEvent)
        }, colors, glide)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemAt = getItemAt(position)
        // Holders of any other type are left unbound.
        when (holder) {
            is PhotoPreviewViewHolder -> holder.updateViews(itemAt)
        }
    }

    interface UserEvent {
        class PhotoClicked(val uri: Uri) : UserEvent
    }
}
