/*
 * Holds the received URL, the URL to open (defaulting to it), and the chosen handling.
 */
package ch.beekeeper.sdk.ui.urls

import android.net.Uri

internal data class UrlDecision(
    val originalUrl: Uri,
    val targetUri: Uri = originalUrl,
    val choice: UrlHandlingChoice,
)
