/*
 * Describes a chat message before it is sent, built either from text with optional addons or from
 * a file Uri with its usage type and optional media duration. The private primary constructor
 * leaves only these two shapes open to callers. Addons stay in a mutable list so appendAddons can
 * add more later.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.dto

import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper

class RawMessage private constructor(
    val text: String? = null,
    val file: Uri? = null,
    val fileUsageType: FileUsageType? = null,
    val fileMediaDuration: Long? = null,
    val messageType: String = "regular",
    val addons: MutableList<AddonWrapper> = mutableListOf(),
) {

    constructor(
        text: String,
        messageType: String = "regular",
        addons: List<AddonWrapper> = emptyList(),
    ) : this(
        text = text,
        file = null,
        messageType = messageType,
        addons = addons.toMutableList(),
    )

    constructor(
        file: Uri,
        fileUsageType: FileUsageType,
        fileMediaDuration: Long? = null,
    ) : this(
        text = null,
        file = file,
        fileUsageType = fileUsageType,
        fileMediaDuration = fileMediaDuration,
    )

    fun appendAddons(addons: List<AddonWrapper>) {
        this.addons.addAll(addons)
    }
}
