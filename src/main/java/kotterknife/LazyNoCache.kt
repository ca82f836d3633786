/*
 * Read-only delegate that runs its initializer on every getValue with the owner and the property,
 * and keeps no result.
 */
package kotterknife

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyNoCache<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V = initializer(thisRef, property)

}
