/*
 * Base activity for the SDK's screens. onCreate injects dependencies before the superclass call,
 * and each lifecycle step logs the screen name. The restarter runs from onStart until onStop, and
 * the handler's pending callbacks are dropped in onPause. In onDestroy, analytics is flushed and
 * then the destroyer is destroyed. Launching for a result and finishing apply custom enter and
 * exit animations.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.logging.LoggingUtils
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.TransitionUtil
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import javax.inject.Inject

abstract class Activity : AppCompatActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val context: Context get() = this

    /**
     * True when onCreate received saved state, meaning the system rebuilt this instance; it is
     * reported with the activity state.
     */
    var isRecreated: Boolean = false
        private set

    /**
     * Never null: it falls back to an empty Bundle when there is no intent or no extras.
     */
    val extras: Bundle get() = intent?.extras ?: Bundle()
    /**
     * First child of the content frame, the root of the layout given to setContentView; null
     * before a layout is set or when that root is not a ViewGroup.
     */
    val baseView: ViewGroup? get() = findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0) as? ViewGroup
    open val transitionOut: Int get() = R.anim.fade_out

    val restarter: Restarter = Restarter()
    protected val destroyer: Destroyer = Destroyer()
    /**
     * Owned by the destroyer, which onDestroy destroys.
     */
    protected val handler: DestroyableHandler = destroyer.own(DestroyableHandler())
    /**
     * For example, AnnouncementActivity gives Announcement.
     */
    protected open val screenName: String get() = javaClass.simpleName.removeSuffix("Activity")

    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields are already set while the superclass work
        // runs.
        inject()

        super.onCreate(savedInstanceState)
        logDebug("onCreate: $screenName (${LoggingUtils.serializeBundle(extras)})")

        isRecreated = savedInstanceState != null

        logActivityState()
    }

    private fun logActivityState() {
        val className = localClassName
        Logging.setActivityState(className, isRecreated)
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart: $screenName")

        logActivityState()

        restarter.start()
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume: $screenName (${LoggingUtils.serializeBundle(extras)})")
    }

    override fun onPause() {
        super.onPause()
        logDebug("onPause: $screenName")

        // A null token matches every pending callback and message, so all are removed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        super.onStop()
        logDebug("onStop: $screenName")

        restarter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy: $screenName")

        analytics.flush()

        destroyer.destroy()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)

        // Zero means no custom enter animation; otherwise the new screen animates in while this
        // one uses fade_delay.
        TransitionUtil.findTransition(intent).takeIf { it != 0 }?.let {
            overridePendingTransition(it, R.anim.fade_delay)
        }
    }

    override fun finish() {
        super.finish()
        // Subclasses can return 0 to keep the default exit animation.
        transitionOut.takeIf { it != 0 }?.let {
            overridePendingTransition(0, it)
        }
    }

    companion object {
        val transitionIn: Int get() = R.anim.fade_in
    }
}
