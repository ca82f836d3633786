/*
 * Pairs an HtmlTag with whether it is currently selected.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import ch.beekeeper.sdk.ui.utils.html.HtmlTag

internal data class HtmlTagItem(
    val isSelected: Boolean,
    val tag: HtmlTag
)
