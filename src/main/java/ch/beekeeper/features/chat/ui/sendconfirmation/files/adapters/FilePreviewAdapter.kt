/*
 * Shows file previews in a RecyclerView and turns delete clicks from any row into events on one
 * stream. Each view holder receives the subject's onNext as its callback, so every row pushes into
 * the same PublishSubject. Callers see that subject only as a read-only userEvents Observable.
 * Binding hands each row its item.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.adapters

import android.net.Uri
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.files.views.FilePreviewViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class FilePreviewAdapter : DiffAdapter<FilePreviewData>() {

    sealed interface UserEvent {
        class DeleteButtonClicked(val uri: Uri) : UserEvent
    }

    /**
     * A PublishSubject replays nothing, so clicks made before a subscriber attaches are dropped.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilePreviewViewHolder(parent, userEventSubject::onNext)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        (holder as? FilePreviewViewHolder)?.updateViews(item)
    }

    /**
     * Items with the same uri count as the same entry, so a change in loading or error state is
     * treated as an update to an existing row.
     */
    override fun areItemsTheSame(oldItem: FilePreviewData, newItem: FilePreviewData): Boolean =
        oldItem.uri == newItem.uri
}
