package ch.beekeeper.sdk.core.utils.destroyer

import android.os.Handler
import android.os.Looper

/**
 * A [Handler] whose pending callbacks and messages are removed on [destroy].
 */
class DestroyableHandler : Handler, Destroyable {

    constructor() : super(Looper.myLooper() ?: Looper.getMainLooper())

    constructor(looper: Looper) : super(looper)

    override fun destroy() {
        removeCallbacksAndMessages(null)
    }
}
