package ch.beekeeper.sdk.ui.customviews

import android.text.style.ClickableSpan

/**
 * A clickable part of a text that stands for [url].
 */
abstract class ClickableLinkSpan(val url: String) : ClickableSpan()
