/*
 * Picks a plurals text by quantity through QuantityStrings, localizing any Localizable arguments
 * first.
 */
package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import androidx.annotation.PluralsRes
import ch.beekeeper.sdk.ui.utils.QuantityStrings

/**
 * A plurals resource chosen by [quantity]; without [formatArgs] the quantity fills the text.
 */
class PluralsResLocalizable(
    @PluralsRes val resId: Int,
    val quantity: Int,
    vararg val formatArgs: Any
) : Localizable {

    override fun localize(context: Context): CharSequence =
        QuantityStrings.get(context, resId, quantity, *formatArgs.localizeEach(context))

    /**
     * The varargs are an array, whose own equals compares identity, so contents are compared
     * instead and two instances built alike are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is PluralsResLocalizable && resId == other.resId && quantity == other.quantity &&
            formatArgs.contentEquals(other.formatArgs)

    override fun hashCode(): Int = 31 * (31 * resId + quantity) + formatArgs.contentHashCode()
}
