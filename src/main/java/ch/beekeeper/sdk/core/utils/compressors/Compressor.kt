package ch.beekeeper.sdk.core.utils.compressors

/**
 * Shrinks a media file before it is uploaded.
 */
interface Compressor {

    class CompressionException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
