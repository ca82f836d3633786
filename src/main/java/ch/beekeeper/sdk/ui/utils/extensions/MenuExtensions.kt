/*
 * Toggles a menu item's enabled state and dims its icon to half alpha when it is disabled.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.view.MenuItem

fun MenuItem.setVisiblyEnabled(value: Boolean) {
        isEnabled = value
        icon?.alpha = if (value) 255 else 127
    }
