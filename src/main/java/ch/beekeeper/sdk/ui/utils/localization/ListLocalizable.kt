/*
 * Localizes each item with the same context and appends the results to one spannable builder, so
 * spans the items carry are kept.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import android.text.SpannableStringBuilder

/**
 * Several localizables shown one after the other, joined by [separator].
 */
data class ListLocalizable(
    private val items: List<Localizable>,
    private val separator: CharSequence
) : Localizable {

    /**
     * The separator is added only after something was written, so ["", "a", "b"] with ", " gives
     * "a, b".
     */
    override fun localize(context: Context): CharSequence =
        items.fold(SpannableStringBuilder()) { result, item ->
            if (result.isNotEmpty()) result.append(separator)
            result.append(item.localize(context))
        }
}
