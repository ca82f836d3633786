/*
 * Supplies MediumView with the photos of all the given messages, flattened in message order; the
 * list is rebuilt from messages on every read.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.ui.customviews.MediumView

class MessagesPhotoProvider(private val messages: ListData<Message>) : MediumView.PhotoProvider {

    override val photos: List<MediumRealmModel> get() {
        return messages.flatMap { it.photos }
    }

}
