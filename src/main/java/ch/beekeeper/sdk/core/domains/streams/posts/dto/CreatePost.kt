/*
 * Holds the input for a new post; options and uuid may be null, while labels and media are always
 * lists.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.dto

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel

data class CreatePost(
        val title: String,
        val text: String,
        val labels: List<String>,
        val media: List<MediumRealmModel>,
        val options: List<PollOptionRealmModel>?,
        val uuid: String?
)
