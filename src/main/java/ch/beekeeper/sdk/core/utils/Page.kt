/*
 * Exposes a list as a read-only List, plus an optional flag for more data.
 */
package ch.beekeeper.sdk.core.utils

class Page<out T>(
    val data: List<T>,
    val hasMore: Boolean? = null
) : AbstractList<T>() {
    override val size: Int get() = data.size

    override fun get(index: Int): T = data[index]
}
