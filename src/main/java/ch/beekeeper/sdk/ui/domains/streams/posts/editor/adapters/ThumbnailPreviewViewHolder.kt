/*
 * Binds one thumbnail row by handing the medium wrapper and the shared Glide RequestManager to the
 * ComposerThumbnailView in its layout.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.adapters

import android.view.ViewGroup

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.ComposerThumbnailView

import com.bumptech.glide.RequestManager

import kotterknife.bindView

class ThumbnailPreviewViewHolder(parent: ViewGroup,
                                 eventListener: (MediumWrapperRealmModel) -> Unit,
                                 private val glide: RequestManager)
    : BaseViewHolder(R.layout.thumbnail_adapter_view_holder, parent) {

    private val composerThumbnailView by bindView<ComposerThumbnailView>(R.id.composer_thumbnail_view)

    init {
        // Set once when the holder is created, so rebinding the holder to another item keeps the
        // same listener.
        composerThumbnailView.eventListener = eventListener
    }

    fun updateViews(mediumWrapper: MediumWrapperRealmModel) {
        composerThumbnailView.updateMediumWrapper(mediumWrapper, glide)
    }

    /**
     * Called by the adapter for unfinished items; it redraws the view without passing a new
     * wrapper.
     */
    fun refresh() {
        composerThumbnailView.refresh(glide)
    }
}
