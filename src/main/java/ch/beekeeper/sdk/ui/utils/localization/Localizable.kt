package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context

/**
 * Text that is turned into a displayable value only once a context is at hand, so view models can
 * describe text without holding resources.
 */
interface Localizable {

    fun localize(context: Context): CharSequence

    companion object {
        val EMPTY: Localizable = StaticLocalizable("")
    }
}

/**
 * Localizable arguments are localized with the same context; any other argument is used as it is.
 */
internal fun Array<out Any>.localizeEach(context: Context): Array<Any> =
    map { if (it is Localizable) it.localize(context) else it }.toTypedArray()
