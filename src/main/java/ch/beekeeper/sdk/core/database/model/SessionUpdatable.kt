package ch.beekeeper.sdk.core.database.model

/**
 * A cached model that is fresh only within the session it was stored in.
 */
interface SessionUpdatable {

    fun isOutdated(sessionId: String): Boolean
}
