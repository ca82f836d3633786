/*
 * Declares one clear operation, defined by each implementer.
 */
package ch.beekeeper.sdk.ui.adapters

interface ClearableViewHolder {

    fun clear()
}
