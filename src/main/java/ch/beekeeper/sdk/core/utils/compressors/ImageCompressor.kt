package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.File
import java.io.FileOutputStream

/**
 * Scales an image down so that its longer side is at most the given number of pixels and stores
 * it in the cache directory, a PNG as a PNG and any other image as a JPEG.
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

        // A PNG stays a PNG (its upload is typed as the original); anything else is written as a JPEG.
        val png = bounds.outMimeType == "image/png"
        val file = File.createTempFile("compressed_", if (png) ".png" else ".jpg", context.cacheDir)
        FileOutputStream(file).use { bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file
    }

    private companion object {
        const val JPEG_QUALITY = 85
    }
}
