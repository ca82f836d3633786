/*
 * Models an avatar as either a placeholder resource or a custom image URI, and create chooses the
 * variant.
 */
package ch.beekeeper.sdk.ui.domains.profiles.models

import android.net.Uri

sealed class Avatar {
    abstract val isGroup: Boolean?
    abstract val isGrayedOut: Boolean

    data class Placeholder(
        val placeholder: Int,
        override val isGroup: Boolean? = null
    ) : Avatar() {
        override val isGrayedOut: Boolean
            get() = false
    }

    data class Custom(
        val url: Uri?,
        override val isGroup: Boolean? = null,
        override val isGrayedOut: Boolean = false
    ) : Avatar()

    companion object {
        fun create(
            placeholder: Int? = null,
            url: Uri?,
            isGroup: Boolean = false,
            grayedOut: Boolean = false
        ): Avatar {
            // A non-null placeholder always wins, even when url is set, and grayedOut is dropped:
            // create(5, uri, grayedOut = true) gives Placeholder(5, false), which is never grayed
            // out.
            return if (placeholder != null) Placeholder(placeholder, isGroup) else
                Custom(url, isGroup, grayedOut)
        }
    }
}
