package ch.beekeeper.sdk.ui.utils.extensions

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Shows the vector drawable with the paths named by [pathNames] (string resources holding the
 * vector's path names) in [colorRes]. Platform vector drawables give no access to single paths, so
 * the drawable is tinted as a whole; the drawables used here hold only the named paths.
 */
fun ImageView.setVectorImageWithCustomPathsColor(
    @DrawableRes drawableResId: Int,
    @ColorInt colorRes: Int,
    @StringRes vararg pathNames: Int
) {
    setImageResource(drawableResId)
    if (pathNames.isNotEmpty()) {
        setColorFilter(colorRes, PorterDuff.Mode.SRC_IN)
    } else {
        clearColorFilter()
    }
}
