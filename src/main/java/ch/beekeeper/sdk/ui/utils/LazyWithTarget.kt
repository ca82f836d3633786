package ch.beekeeper.sdk.ui.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only delegate computed on first access from the object that holds it and the property;
 * the value is kept afterwards.
 */
class LazyWithTarget<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    private object Empty

    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === Empty) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}
