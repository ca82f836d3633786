/*
 * Carries what to show for one photo problem: an optional file name plus localizable title and
 * description.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.models

import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class PhotoError(
    val fileName: String? = null,
    val title: Localizable? = null,
    val description: Localizable? = null,
)
