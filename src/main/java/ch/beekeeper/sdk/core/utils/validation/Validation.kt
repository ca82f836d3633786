/*
 * Wraps a predicate so validators can be passed around and subclassed. Calling validate returns
 * the predicate's result unchanged.
 */
package ch.beekeeper.sdk.core.utils.validation

open class Validation<T>(private val validator: (T) -> Boolean) {

    fun validate(element: T): Boolean = validator(element)
}
