package ch.beekeeper.sdk.ui.utils.tasks

import android.os.Handler
import android.os.Looper
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import kotlin.time.Duration

/**
 * Runs [action] on the main thread every [interval] while started; the first run comes one
 * interval after starting.
 */
class RepeatingTask(
    private val action: () -> Unit,
    private val interval: Duration
) : Destroyable {

    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = false

    private val runnable = object : Runnable {
        override fun run() {
            if (!isRunning) return
            handler.postDelayed(this, interval.inWholeMilliseconds)
            action()
        }
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        handler.postDelayed(runnable, interval.inWholeMilliseconds)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(runnable)
    }

    /**
     * Starts or stops the task; a task already in the wanted state is left as it is.
     */
    fun toggle(running: Boolean) {
        if (running) start() else stop()
    }

    override fun destroy() {
        stop()
    }
}
