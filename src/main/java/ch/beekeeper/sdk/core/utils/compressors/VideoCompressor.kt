package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

/**
 * Re-encodes a video at a lower bit rate before upload. Re-encoding needs the device's video
 * encoder, which this build does not carry: process() reports a CompressionException, and the
 * callers then upload the original file.
 */
class VideoCompressor @Inject constructor(private val context: Context) : Compressor {

    data class Result(val progressPercentage: Int, val file: File?)

    /**
     * The size the compressed video would have: its duration at the target bit rates.
     */
    fun getEstimatedCompressionSize(uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?: throw Compressor.CompressionException("Unknown duration of $uri")
            durationMs * (TARGET_VIDEO_BIT_RATE + TARGET_AUDIO_BIT_RATE) / 8 / 1000
        } catch (e: RuntimeException) {
            throw Compressor.CompressionException("Cannot read $uri", e)
        } finally {
            retriever.release()
        }
    }

    fun process(uri: Uri): Observable<Result> =
        Observable.error(Compressor.CompressionException("No video encoder available to compress $uri"))

    private companion object {
        const val TARGET_VIDEO_BIT_RATE = 2_000_000L
        const val TARGET_AUDIO_BIT_RATE = 128_000L
    }
}
