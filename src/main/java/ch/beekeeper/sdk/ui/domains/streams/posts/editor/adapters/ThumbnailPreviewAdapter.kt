/*
 * Shows thumbnails of media wrappers in the post editor and reports taps through clickEvents. Each
 * view holder gets the PublishSubject's onNext as its listener, so taps from every row reach the
 * same stream. The adapter keeps the RecyclerView it is attached to, so recalculateItemsProgress
 * can refresh visible rows of unfinished items without rebinding them. Diffing matches items by
 * upload id or medium id.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.utils.extensions.indexesOf
import ch.beekeeper.sdk.ui.adapters.DiffAdapter

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ThumbnailPreviewAdapter(private val glide: RequestManager) : DiffAdapter<MediumWrapperRealmModel>() {

    val clickEvents: Observable<MediumWrapperRealmModel>
        get() = clickEventSubject

    private var recyclerView: RecyclerView? = null
    private val clickEventSubject: PublishSubject<MediumWrapperRealmModel> = PublishSubject.create()

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThumbnailPreviewViewHolder(parent, clickEventSubject::onNext, glide)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediumWrapperRealmModel = getItemAt(position)
        (holder as? ThumbnailPreviewViewHolder)?.updateViews(mediumWrapperRealmModel)
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)

        // Kept only while attached; after detaching it is null, and recalculateItemsProgress then
        // does nothing.
        recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)

        recyclerView = null
    }

    override fun areItemsTheSame(oldItem: MediumWrapperRealmModel, newItem: MediumWrapperRealmModel): Boolean {
        // An upload is compared only with an upload, and a medium only with a medium. For example,
        // if the old item has an upload and the new one has only a medium, they count as
        // different.
        return when {
            oldItem.hasFileUpload && newItem.hasFileUpload -> oldItem.fileUpload?.id == newItem.fileUpload?.id
            oldItem.hasMedium && newItem.hasMedium -> oldItem.medium?.id == newItem.medium?.id
            else -> false
        }
    }

    fun recalculateItemsProgress() {
        // The comparison with false also skips items whose state is null. Rows that are off screen
        // have no view holder here, and the safe call skips them.
        for (position in getItems()?.indexesOf { it.isInFinalState == false }.orEmpty()) {
            ((recyclerView?.findViewHolderForAdapterPosition(position) as? ThumbnailPreviewViewHolder))?.refresh()
        }
    }
}
