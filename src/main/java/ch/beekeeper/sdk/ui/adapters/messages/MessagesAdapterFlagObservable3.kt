/*
 * Backing delegate for a MessagesAdapter flag that calls notifyDataSetChanged only when the new
 * Boolean differs from the old one; same-value writes are no-ops.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class MessagesAdapterFlagObservable3(
    initialValue: Boolean,
    private val adapter: MessagesAdapter
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue != newValue) {
            adapter.notifyDataSetChanged()
        }
    }
}
