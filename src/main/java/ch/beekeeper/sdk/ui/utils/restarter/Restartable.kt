package ch.beekeeper.sdk.ui.utils.restarter

@Deprecated("This pattern should no longer be used. Instead use " +
    "androidx's lifecycle observers")
/**
 * An owner calls start() and stop() in pairs; Restarter treats each pair as one start-stop cycle.
 */
interface Restartable {
    /**
     * The execution logic on the entity that you want to restart
     */
    fun start()
    /**
     * The stop logic of the entity that you want to restart
     */
    fun stop()
}
