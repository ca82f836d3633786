package ch.beekeeper.sdk.ui.customviews.viewconfig

import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * What an illustration with a button shows: an image (its first [numberOfColoredElements] parts
 * in the tenant colour), a title, a text and the button label.
 */
data class IllustrationConfig(
    @DrawableRes val imageRes: Int,
    val titleText: Localizable,
    val descriptionText: Localizable,
    val buttonText: Localizable,
    val numberOfColoredElements: Int = 1
)
