/*
 * Sealed set of list item models: section headers, icon buttons tagged with an ActionId, and
 * navigation extensions carrying an id, a title, an icon Uri and an optional file.
 */
package ch.beekeeper.sdk.ui.domains.more.models

import android.net.Uri
import androidx.annotation.DrawableRes

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed interface MoreItem {

    data class SectionHeader(val title: Localizable) : MoreItem

    /**
     * iconRes and avatarUrl are both optional and default to null, while dividers has no default
     * and must always be given.
     */
    data class IconButton(
        val actionId: ActionId,
        val title: Localizable,
        @DrawableRes val iconRes: Int? = null,
        val avatarUrl: Uri? = null,
        val dividers: Int
    ) : MoreItem

    data class NavigationExtension(
        val id: String,
        val title: Localizable,
        val icon: Uri,
        val file: FileAttachmentRealmModel? = null
    ) : MoreItem
}
