/*
 * Holds post content for an edit; unlike CreatePost it adds file attachments and has no poll
 * options or uuid.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.dto

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

data class EditPost(
        val title: String,
        val text: String,
        val labels: List<String>,
        val media: List<MediumRealmModel>,
        val files: List<FileAttachmentRealmModel>
)
