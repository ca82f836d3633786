package ch.beekeeper.sdk.ui.utils.tasks

import android.os.Handler
import android.os.Looper
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import kotlin.time.Duration

/**
 * Runs [action] on the main thread once [delay] has passed without another invocation.
 */
class DebouncedTask(
    private val action: () -> Unit,
    private val delay: Duration
) : Destroyable {

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { action() }

    operator fun invoke() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay.inWholeMilliseconds)
    }

    override fun destroy() {
        handler.removeCallbacks(runnable)
    }
}
