/*
 * Reports sharing-extension steps to Itly: the flow starting, the user not being authenticated,
 * the choice of chat or stream, and the size of the shared content.
 */
package ch.beekeeper.sdk.ui.analytics

import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject
import ly.iterative.itly.Itly
import ly.iterative.itly.SharingExtensionChannelSelected

/**
 * Declares no fields, so its methods can be called in any order and any number of times.
 */
@UIScope
class SharingAnalytics @Inject constructor() {

    fun trackSharingExtensionInitiated() {
        Itly.sharingExtensionInitiated()
    }

    fun trackSharingExtensionNotAuthenticated() {
        Itly.sharingExtensionNotAuthenticated()
    }

    fun trackChatChannelSelected() {
        Itly.sharingExtensionChannelSelected(channel = SharingExtensionChannelSelected.Channel.CHAT)
    }

    fun trackStreamChannelSelected() {
        Itly.sharingExtensionChannelSelected(channel = SharingExtensionChannelSelected.Channel.STREAM)
    }

    fun trackContentShared(
        bodyLength: Int,
        titleLength: Int? = null,
        attachedImages: Int? = null,
        attachedVideos: Int? = null,
        attachedFiles: Int? = null,
    ) {
        // Missing image and video counts become 0, but a missing file count or title length stays
        // null. For example, trackContentShared(120) sends body length 120, 0 images, 0 videos,
        // and null files and title.
        Itly.sharingExtensionContentShared(
            attachedFiles = attachedFiles,
            attachedImages = attachedImages ?: 0,
            bodyLength = bodyLength,
            attachedVideos = attachedVideos ?: 0,
            titleLength = titleLength,
        )
    }
}
