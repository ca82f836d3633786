/*
 * Persists a chat message that has not been sent yet as a Realm object keyed by uuid, holding its
 * text, optional file details and addons. Progress is kept in status as one of the STATUS_ codes.
 * The read-only properties derive flags, mentions and a link count from the stored fields on each
 * read. The FIELD_ constants give the stored property names for building queries.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.utils.AddonUtils
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class PendingMessage : RealmObject {

    @PrimaryKey
    var uuid: String = ""

    @Index
    var sequence: Int = 0

    var conversationId: Int = 0

    var fileName: String? = null

    var fileSize: Long? = null

    /**
     * Stored as text; read and write it through fileUsageType.
     */
    var fileUsageTypeString: String? = null

    var localFilePath: String? = null

    var fileUpload: FileUploadRealmModel? = null

    var created: Date = Date()

    var text: String? = null

    /**
     * Holds one of the STATUS_ codes; the negative values mark failure states.
     */
    var status: Int = STATUS_PENDING

    var messageType: String = "regular"

    var addons: RealmList<AddonWrapper> = RealmList()

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    constructor() : super()

    constructor(
        uuid: String,
        conversationId: Int,
        sequence: Int,
        created: Date
    ) : super() {
        this.uuid = uuid
        this.conversationId = conversationId
        this.sequence = sequence
        this.created = created
    }

    var fileUsageType: FileUsageType?
        get() = FileUsageType.parse(fileUsageTypeString)
        set(value) {
            fileUsageTypeString = value?.toString()
        }

    var fileMediaDuration: Long? = null

    val isEvent: Boolean
        get() = messageType == "event"

    val isUserInteractionRequired: Boolean
        get() = status == STATUS_USER_INTERACTION_REQUIRED

    val localFile: Uri?
        get() = localFilePath?.toUri()

    /**
     * Uses the first MentionsAddon in addons, and gives an empty list when there is none or its
     * mentions are null.
     */
    val mentions: List<ConversationMention>
        get() = AddonUtils.getFirstAddonOfType(addons, MentionsAddon::class.java)
            ?.mentions ?: listOf()

    /**
     * These three flags are false whenever no usage type is set.
     */
    val containsFiles: Boolean
        get() = fileUsageType?.isFileAttachment() ?: false

    val containsVoiceRecordings: Boolean
        get() = fileUsageType?.isVoiceRecording() ?: false

    val containsPhotos: Boolean
        get() = fileUsageType?.isImage() ?: false

    /**
     * Zero when text is null; otherwise the number of links LinkUtils finds in the text.
     */
    val linkCount: Int
        get() = text?.let { LinkUtils.parseLinks(it) }?.size ?: 0

    companion object {

        const val STATUS_PENDING = 0

        const val STATUS_UPLOADING_FILE = 1

        const val STATUS_UPLOADING_MESSAGE = 2

        const val STATUS_FAILED = -1

        const val STATUS_USER_INTERACTION_REQUIRED = -2

        /**
         * These must match the property names, since queries refer to fields by these strings.
         */
        const val FIELD_UUID = "uuid"

        const val FIELD_SEQUENCE = "sequence"

        const val FIELD_CONVERSATION_ID = "conversationId"

        const val FIELD_CREATED = "created"

        const val FIELD_STATUS = "status"

        const val FIELD_MESSAGE_TYPE = "messageType"
    }
}
