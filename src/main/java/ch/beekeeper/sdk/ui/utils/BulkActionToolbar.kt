/*
 * Wraps an AppCompat action mode used as a toolbar for actions on a selection. The actionMode
 * field is its only state: enable sets it and onDestroyActionMode clears it however the mode ends,
 * so isEnabled tracks whether the bar is showing. Menu drawing, clicks and teardown are forwarded
 * to the optional Callback. setTitle and invalidateMenu do nothing while the toolbar is disabled.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.getChildren

class BulkActionToolbar(private val menuRes: Int, private val callback: Callback?) {

    private var actionMode: ActionMode? = null
    val isEnabled: Boolean
        get() = actionMode != null

    fun enable(activity: AppCompatActivity) {
        // A second enable while the mode is active would start another mode, so it returns early.
        if (isEnabled) {
            return
        }

        actionMode = activity.startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // A menuRes of 0 means no menu is inflated, which leaves the bar without action
                // items.
                if (menuRes != 0) {
                    mode.menuInflater.inflate(menuRes, menu)
                    updateMenuColors(menu, color(activity, R.color.toolbar_icon_color))
                }
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Runs after creation and again after each invalidateMenu, so the callback can
                // show, hide or relabel items for the current selection.
                callback?.onDrawMenu(menu)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                // Without a callback, no click counts as handled.
                return callback?.onActionItemClicked(item) ?: false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Reached both from disable() and when the user closes the mode, so the callback
                // is told either way before isEnabled turns false.
                callback?.onDisable()
                actionMode = null
            }
        })

        updateColors(activity)
    }

    private fun updateColors(activity: Activity) {
        val view = activity.findViewById<View>(R.id.action_mode_bar)

        if (view is ViewGroup) {
            view.setBackgroundColor(color(activity, R.color.toolbar_background_color))
            updateIconsColor(view, color(activity, R.color.toolbar_icon_color))
        }

        // The title color is applied in a later main-thread pass rather than right away. If the
        // title view is missing or is not a TextView, it is left as is.
        Handler().post {
            (activity.findViewById<View>(R.id.action_bar_title) as? TextView)?.run {
                setTextColor(color(activity, R.color.toolbar_title_color))
            }
        }
    }

    private fun updateIconsColor(viewGroup: ViewGroup, iconColor: Int) {
        // SRC_ATOP paints the color only over the icon's drawn pixels, which keeps the icon's
        // shape.
        val colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        viewGroup.getChildren()
            .filterIsInstance(ImageView::class.java)
            .forEach { view ->
                view.drawable.colorFilter = colorFilter
            }
    }

    private fun updateMenuColors(menu: Menu, color: Int) {
        (0 until menu.size())
            .map { menu.getItem(it) }
            .forEach { it.icon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }

    fun disable() {
        if (!isEnabled) {
            return
        }

        // finish() leads to onDestroyActionMode, which notifies the callback and clears
        // actionMode.
        actionMode?.finish()
    }

    fun setTitle(title: CharSequence) {
        actionMode?.title = title
    }

    fun invalidateMenu() {
        actionMode?.invalidate()
    }

    interface Callback {
        fun onActionItemClicked(item: MenuItem): Boolean

        fun onDrawMenu(menu: Menu)

        fun onDisable()
    }
}
