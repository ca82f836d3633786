/*
 * Resolves a string resource only when localized, localizing any Localizable arguments before
 * StringFormatter fills them in.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.StringFormatter

/**
 * A string resource, filled with [formatArgs] through the app's `[[index]]` placeholders.
 */
class StringResLocalizable(@StringRes val resId: Int, vararg val formatArgs: Any) : Localizable {

    override fun localize(context: Context): CharSequence =
        if (formatArgs.isEmpty()) {
            // getText keeps the resource's styling; the formatted path works on getString's plain
            // string, so its styling is lost.
            context.getText(resId)
        } else {
            StringFormatter.format(context.getString(resId), *formatArgs.localizeEach(context))
        }

    /**
     * Array contents are compared, so equal arguments make equal instances.
     */
    override fun equals(other: Any?): Boolean =
        other is StringResLocalizable && resId == other.resId && formatArgs.contentEquals(other.formatArgs)

    override fun hashCode(): Int = 31 * resId + formatArgs.contentHashCode()
}
