/*
 * Returns the language string resource, resolved for the context's current locale.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context

import ch.beekeeper.sdk.ui.R

object LanguageUtils {
    fun getAppLanguage(context: Context): String = context.getString(R.string.language)
}
