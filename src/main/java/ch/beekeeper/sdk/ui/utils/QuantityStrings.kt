/*
 * Picks the plural form of a string for a quantity and formats it; with no extra args, the
 * quantity itself fills the placeholder.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.StringFormatter

object QuantityStrings {

    fun get(context: Context, res: Int, quantity: Int, vararg args: Any): CharSequence {
        val formatString = context.resources.getQuantityString(res, quantity)
        // For example get(ctx, res, 3) formats with 3, while passing args ignores quantity for
        // formatting.
        return if (args.isNotEmpty()) {
            StringFormatter.format(formatString, *args)
        } else {
            StringFormatter.format(formatString, quantity)
        }
    }
}
