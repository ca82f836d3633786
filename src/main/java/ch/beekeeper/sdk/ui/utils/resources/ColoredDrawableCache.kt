/*
 * Caches drawables loaded from resources and recolored, keyed by resource id plus optional fill
 * and tint colors, and holds each through a soft reference so memory pressure can reclaim it. A
 * lookup drops a cleared entry and then reloads, mutates, colors and publishes via putIfAbsent, so
 * concurrent callers end up sharing one instance.
 */
package ch.beekeeper.sdk.ui.utils.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

class ColoredDrawableCache {

    private val cache = ConcurrentHashMap<ColoredDrawableId, SoftReference<Drawable>>()

    fun getColoredDrawable(context: Context, @DrawableRes drawableRes: Int,
                           @ColorInt color: Int? = null,
                           @ColorInt tintColor: Int? = null): Drawable? {
        val id = ColoredDrawableId(drawableRes, color, tintColor)
        var ref = cache.get(id)
        if (ref != null && ref.get() == null) {
            cache.remove(id, ref)
            ref = null
        }
        if (ref == null) {
            // mutate() keeps the color changes below from altering the state shared with other
            // drawables loaded from the same resource.
            val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate()
            // Colors apply only to a GradientDrawable; any other drawable type is cached and
            // returned uncolored.
            color?.let {
                (drawable as? GradientDrawable)?.setColor(it)
            }
            tintColor?.let {
                (drawable as? GradientDrawable)?.setTint(it)
            }

            val newRef = SoftReference<Drawable>(drawable)
            // If another thread stored an entry first, its reference wins and this freshly built
            // one is discarded.
            ref = cache.putIfAbsent(id, newRef) ?: newRef
        }
        // Can return null if the resource failed to load or the soft reference was cleared; a
        // cleared entry is dropped and reloaded on the next call.
        return ref.get()
    }

    data class ColoredDrawableId(@DrawableRes private val drawableRes: Int, @ColorInt private val color: Int?, @ColorInt private val tintColor: Int?)

}
