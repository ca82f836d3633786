/*
 * Sets the launcher icon badge count through ShortcutBadger. Any throwable is logged and
 * swallowed, so callers never see a failure. The class and method are open so they can be
 * overridden.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope

import javax.inject.Inject

import me.leolin.shortcutbadger.ShortcutBadger

@UIScope
open class LauncherNotificationBadgeManager @Inject constructor(private val context: Context) {

    open fun updateBadge(count: Int) {
        try {
            ShortcutBadger.applyCount(context, count)
        } catch (ex: Throwable) {
            Logging.exception(javaClass.name, ex)
        }
    }
}
