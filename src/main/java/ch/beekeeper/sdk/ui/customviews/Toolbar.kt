/*
 * Toolbar that stores a title, subtitle and icon colour, each white at first, and reapplies all
 * three through updateColors whenever a setter changes one. Icon tinting covers the navigation,
 * overflow and menu item drawables, then every ImageView found by walking the child views.
 * Subclasses read the colours through the protected getters.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The app's toolbar: keeps a title, subtitle and icon colour and applies them to the navigation,
 * overflow and menu icons whenever the menu changes.
 */
open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs) {

    private var currentTitleColor: Int = Color.WHITE
    private var currentSubtitleColor: Int = Color.WHITE
    private var currentIconColor: Int = Color.WHITE

    protected val titleColor: Int get() = currentTitleColor
    protected val subtitleColor: Int get() = currentSubtitleColor
    protected val iconColor: Int get() = currentIconColor

    fun setTitleColor(color: Int) {
        currentTitleColor = color
        updateColors()
    }

    fun setSubtitleColor(color: Int) {
        currentSubtitleColor = color
        updateColors()
    }

    fun setIconColor(color: Int) {
        currentIconColor = color
        updateColors()
    }

    /**
     * Every setter calls this, so changing one colour reapplies all three.
     */
    open fun updateColors() {
        setTitleTextColor(titleColor)
        setSubtitleTextColor(subtitleColor)
        updateMenuIconColors(iconColor)
    }

    protected fun updateMenuIconColors(color: Int) {
        // mutate() gives the drawable its own state, so the filter doesn't spread to other users
        // of the same drawable.
        navigationIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        overflowIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        getMenuIconViews().forEach { it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }

    /**
     * The image views inside the toolbar that show icons.
     */
    open fun getMenuIconViews(): List<ImageView> = mutableListOf<ImageView>().also { collectImageViews(this, it) }

    /**
     * Depth-first: ImageViews are added in child order, nested ViewGroups are searched recursively
     * and other views are skipped.
     */
    private fun collectImageViews(group: ViewGroup, into: MutableList<ImageView>) {
        for (i in 0 until group.childCount) {
            when (val child: View = group.getChildAt(i)) {
                is ImageView -> into.add(child)
                is ViewGroup -> collectImageViews(child, into)
            }
        }
    }

    /**
     * The listener is on the whole toolbar view, so a tap anywhere that no child handles calls it.
     */
    open fun setTitleClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
