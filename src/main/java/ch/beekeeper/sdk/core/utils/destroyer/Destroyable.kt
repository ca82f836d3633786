package ch.beekeeper.sdk.core.utils.destroyer

import java.io.Closeable

/**
 * Something that holds resources and releases them in [destroy]. Closing it destroys it.
 */
interface Destroyable : Closeable {

    fun destroy()

    override fun close() {
        destroy()
    }
}
