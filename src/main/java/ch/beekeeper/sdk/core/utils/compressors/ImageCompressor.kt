package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.File
import java.io.FileOutputStream

/**
 * Scales an image down so that its longer side is at most the given number of pixels and stores
 * it as a JPEG in the cache directory.
 */
class ImageCompressor(private val context: Context) : Compressor {

    fun processSynchronously(uri: Uri, maxPixelSize: Int): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw Compressor.CompressionException("Cannot read the image size of $uri")
        }

        // Decode at the largest power-of-two reduction that still keeps maxPixelSize.
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxPixelSize) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val decoded = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw Compressor.CompressionException("Cannot decode the image $uri")

        val longerSide = maxOf(decoded.width, decoded.height)
        val bitmap = if (longerSide > maxPixelSize) {
            val scale = maxPixelSize.toFloat() / longerSide
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else {
            decoded
        }

        val file = File.createTempFile("compressed_", ".jpg", context.cacheDir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file
    }

    private companion object {
        const val JPEG_QUALITY = 85
    }
}
