/*
 * Stores one navigation extension in Realm and parses it from JSON with Gson. Top-level sections
 * hold URL items, which point to them through parentId. Besides the server fields, it keeps a
 * local ordering index and a cache timestamp that counts as stale after five minutes.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

open class NavigationExtensionRealmModel(
    @PrimaryKey
    var id: String = "",
    @SerializedName("parent_id")
    var parentId: String? = null,
    var file: FileAttachmentRealmModel? = null,
    var title: String = "",
    var type: String = TYPE_SECTION,
    var url: String? = null,
    var icon: String? = null,
    @SerializedName("in_app")
    var isInApp: Boolean = false,
    @SerializedName("tracking_type")
    var trackingType: String? = null
) : RealmObject(), Updatable {

    companion object {
        const val FIELD_LOCAL_POSITION = "localPosition"

        private const val TYPE_SECTION = "section"
        private const val TYPE_URL = "url"
    }

    override var cacheTimestamp: Long = 0
    override val maxCacheAge: Duration
        get() = 5.minutes

    /**
     * Not part of the JSON: the repository sets it from the item's position in the fetched list.
     */
    var localPosition: Int = 0

    /**
     * True only for a section with no parent or a URL item with a parent. For example, type "url"
     * with a null parentId is unsupported.
     */
    val isSupported: Boolean
        get() = (isSection && parentId == null) || (isUrl && parentId != null)

    val isSection: Boolean
        get() = type == TYPE_SECTION

    val isUrl: Boolean
        get() = type == TYPE_URL

    /**
     * A [String] representing the url domain of a custom link. `null` otherwise. Domains of links
     * to Beekeeper pages or Beekeeper links are also `null`.
     */
    val trackingUrlDomain: String?
        get() = url
            ?.toUri()
            ?.takeIf { it.isWebUrl() }
            ?.host
            ?.takeIf { !it.endsWith(".beekeeper.io") }

}
