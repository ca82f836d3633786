/*
 * Base class for one-way mappers: each subclass turns one T into a Z.
 */
package ch.beekeeper.sdk.ui.utils

abstract class Converter<T, Z> {

    abstract fun convert(element: T): Z
}
