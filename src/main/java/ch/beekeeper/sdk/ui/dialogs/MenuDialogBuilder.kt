package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R

/**
 * Builds a dialog that displays a list of menu entries, like a context menu.
 *
 * Use this class to create a menu that allows the user to select an action on the current
 * screen. Instances of this class should be single-use: The methods [showIfHasEntries]
 * and [create] should be called only once.
 */
class MenuDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    companion object {
        /** Alpha value used for non-clickable menu entries. */
        private const val ALPHA_DISABLED = 0.5F

        /** Alpha value used for clickable menu entries. */
        private const val ALPHA_ENABLED = 1.0F
    }

    /**
     * An enum describing which styling of the menu entry should be used.
     */
    enum class ItemStyle {
        /** (default) Just the normal styling with the default text color of the item view */
        DEFAULT,

        /**
         * The warning text color is used, to denote the destructive nature of the action,
         * e.g. a "delete" item
         */
        DESTRUCTIVE
    }

    /**
     * Holds one menu row; a null action marks the row as disabled.
     */
    private inner class Entry(
        val label: CharSequence,
        val itemStyle: ItemStyle,
        val action: (() -> Unit)?)

    /** The menu entries to be shown, in the order they have been added */
    private val entries = mutableListOf<Entry>()

    /**
     * Adds a menu entry, identified by a label.
     *
     * Each menu item can also be styled and given a specific action: A click action will
     * automatically dismiss the menu before it is run.
     *
     * @param label The display label of the menu entry
     * @param style The style that should be used to style the entry, defaults to [ItemStyle.DEFAULT]
     * @param onClick A click listener function to run or null if the item should be disabled
     * @return This builder (for a fluent interface)
     * @see addEntry
     */
    fun addEntry(label: CharSequence, style: ItemStyle = ItemStyle.DEFAULT, onClick: (() -> Unit)? = null):
            MenuDialogBuilder {
        /**
         * Entries keep insertion order, which is the order shown in the list.
         */
        entries.add(Entry(label, style, onClick))
        return this
    }

    /**
     * Adds a menu entry, identified by a label.
     *
     * Each menu item can also be styled and given a specific action: A click action will
     * automatically dismiss the menu before it is run.
     *
     * @param labelResource The string resource of the label of the menu entry
     * @param style The style that should be used to style the entry, defaults to [ItemStyle.DEFAULT]
     * @param onClick A click listener function to run or null if the item should be disabled
     * @return This builder (for a fluent interface)
     * @see addEntry
     */
    fun addEntry(@StringRes labelResource: Int, style: ItemStyle = ItemStyle.DEFAULT,
                          onClick: (() -> Unit)? = null): MenuDialogBuilder {
        // The label is resolved immediately, so the entry keeps the string for the builder's
        // context at the time of adding.
        entries.add(Entry(context.getString(labelResource), style, onClick))
        return this
    }

    /**
     * Tells whether this menu has any entries
     */
    private fun hasEntries() = entries.isNotEmpty()

    /**
     * Creates the configured dialog.
     *
     * Adds the custom content view (a list) to the dialog. If the menu has no entries
     * this method has the same behavior as [AlertDialog.Builder.create].
     */
    override fun create(): AlertDialog {
        // if we have entries, create the list view, otherwise just jump to regular builder behavior
        return if (entries.isEmpty()) {
            // With no entries no list view is inflated, so the dialog only shows whatever else was
            // configured on the builder.
            super.create()
        } else {
            // load the view from the layout
            val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.menu_dialog, null, false)
            // The view must be set before super.create() so the built dialog includes it; the
            // adapter is attached afterwards because it needs the created dialog to dismiss on
            // click.
            setView(contentView)
            val dialog = super.create()

            // create the adapter and insert it
            contentView.findViewById<ListView>(R.id.beekeeper_menu_dialog_list).adapter =
                    MenuListAdapter(context, entries, dialog)

            // The returned dialog already has the list adapter attached and is not yet shown.
            dialog
        }
    }

    /**
     * Shows this dialog when it contains any menu entries.
     */
    fun showIfHasEntries() {
        // An empty menu is never shown; otherwise the regular show path is used.
        if (!hasEntries()) return
        showIfPossible()
    }

    /**
     * Implementation of a list adapter that displays a list of menu items.
     */
    private inner class MenuListAdapter(context: Context, objects: List<Entry>,
                                        private val dialog: Dialog) :
            ArrayAdapter<Entry>(context, 0, objects) {

        /** Used to inflate the list item views */
        private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /** The default color of text views in list item, used to reset any coloring */
        private var defaultColor: Int = 0

        /**
         * Recycled views may carry the previous row's color, alpha and click listener, so every
         * property is set again for each position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // get the view and find defaults
            val itemView = convertView?.let { it as TextView } ?: run {
                val view = layoutInflater.inflate(R.layout.menu_dialog_item, parent, false) as TextView
                // The default color is captured once from the first freshly inflated view; zero
                // means it has not been read yet.
                if (defaultColor == 0) { defaultColor = view.textColors.defaultColor }
                view
            }
            val item = getItem(position)!!
            itemView.run {
                // set the label
                text = item.label

                // apply styling
                setTextColor(when (item.itemStyle) {
                    // reset the default color if the item is not destructive
                    ItemStyle.DEFAULT -> defaultColor
                    // Destructive rows use the warning color instead of the item view's default
                    // text color.
                    ItemStyle.DESTRUCTIVE -> context.getColor(R.color.action_warning)
                })

                if (item.action == null) {
                    alpha = ALPHA_DISABLED
                    // Clearing the listener stops a recycled view from running a previous row's
                    // action.
                    setOnClickListener(null)
                } else {
                    alpha = ALPHA_ENABLED
                    setOnClickListener {
                        // The menu is dismissed before the action runs, so the action never sees
                        // the menu still open.
                        dialog.dismiss()
                        item.action.invoke()
                    }
                }
            }
            return itemView
        }
    }
}
