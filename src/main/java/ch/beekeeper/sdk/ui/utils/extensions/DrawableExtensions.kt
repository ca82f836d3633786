/*
 * Renders a drawable into a new ARGB_8888 bitmap at its intrinsic size.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.convertToBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    Canvas(bitmap)
        .apply {
            // Here width and height are the canvas's. This call also leaves the drawable's own
            // bounds changed.
            setBounds(0, 0, width, height)
            draw(this)
        }

    return bitmap
}
