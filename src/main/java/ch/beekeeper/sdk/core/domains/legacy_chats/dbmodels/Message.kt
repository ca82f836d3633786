/*
 * Stores one chat message as a Realm object that Gson can also fill from JSON, keyed by its
 * integer id and tied to a conversation id. Attachments, links and addons live in Realm lists. The
 * read-only properties derive photos, voice recordings, link count, receipt state and mentions
 * from those lists and the text on every access, so none of them is saved. Companion constants
 * hold message type values and field names for queries.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import ch.beekeeper.sdk.core.database.model.HasDate
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.utils.AddonUtils
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.core.utils.LinkUtils

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date

@Suppress("PropertyName")
open class Message : RealmObject, HasDate, Updatable {

    /**
     * Realm needs this no-argument constructor to build instances when reading.
     */
    constructor()

    /**
     * A null medium leaves media empty; a non-null one becomes its only entry.
     */
    constructor(text: String, medium: MediumRealmModel?) {
        this.text = text
        medium?.let { media.add(it) }
    }

    @PrimaryKey
    var id: Int = 0

    @SerializedName("conversation_id")
    var conversationId: Int = 0

    var uuid: String? = null

    @SerializedName("message_type")
    var messageType: String = TYPE_REGULAR

    var text: String? = null

    var avatar: String? = null

    var name: String? = null

    var translation: MessageTranslation? = null

    @SerializedName("user_id")
    var userId: String? = null

    var previousMessageId: Int? = null

    /**
     * Indexed because getDate exposes this value through HasDate.
     */
    @Index
    var created: Date = Date()

    override var cacheTimestamp = 0L

    var media: RealmList<MediumRealmModel> = RealmList()

    var files: RealmList<FileAttachmentRealmModel> = RealmList()

    var links: RealmList<LinkRealmModel> = RealmList()

    var addons: RealmList<AddonWrapper> = RealmList()

    @SerializedName("current_receipt_state")
    var currentReceiptState: String? = null

    /**
     * Only an exact match with TYPE_EVENT counts; control messages are not events.
     */
    val isEvent
        get() = messageType == TYPE_EVENT

    val containsFiles: Boolean
        get() = files.isNotEmpty()

    val containsVoiceRecordings: Boolean
        get() = voiceRecordings.isNotEmpty()

    /**
     * Parsed from the raw string on every read, so changing currentReceiptState changes this value
     * at once.
     */
    val receiptState: MessageReceiptState
        get() = MessageReceiptState.parse(currentReceiptState)


    override fun getDate(): Date {
        return created
    }

    /**
     * Builds a new filtered list on each access; callers that read it often in a loop pay for a
     * full scan of media each time.
     */
    val voiceRecordings: List<MediumRealmModel> get() {
        return media.filter { it.isVoiceRecording() }
    }

    val containsPhotos: Boolean
        get() = photos.isNotEmpty()

    val photos: List<MediumRealmModel> get() {
        return media.filter { it.isImage() }
    }

    /**
     * A null text, or a null result from LinkUtils.parseLinks, both yield 0.
     */
    val linkCount: Int get() {
        return text?.let { LinkUtils.parseLinks(it)?.size } ?: 0
    }

    /**
     * Reads only the first MentionsAddon in addons; with none, it returns an empty list rather
     * than null.
     */
    fun getMentions(): List<ConversationMention> {
        return AddonUtils
            .getFirstAddonOfType(addons, MentionsAddon::class.java)
            ?.mentions ?: emptyList()
    }

    companion object {
        const val TYPE_REGULAR = "regular"
        const val TYPE_EVENT = "event"
        const val TYPE_CONTROL = "control"

        const val FIELD_ID = "id"
        const val FIELD_CONVERSATION_ID = "conversationId"
        const val FIELD_MESSAGE_TYPE = "messageType"
        const val FIELD_PREVIOUS_MESSAGE_ID = "previousMessageId"
    }
}
