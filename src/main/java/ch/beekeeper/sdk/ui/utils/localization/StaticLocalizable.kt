package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context

/**
 * Wraps fixed text and returns that same value for any context, spans included.
 */
data class StaticLocalizable(private val text: CharSequence) : Localizable {

    override fun localize(context: Context): CharSequence = text
}
