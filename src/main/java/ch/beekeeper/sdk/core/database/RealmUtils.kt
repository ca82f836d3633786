package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.Clock

object RealmUtils {

    /**
     * Stamps every [Updatable] in [objects] with the same time and returns it.
     */
    fun updateTimestamps(objects: Collection<*>, clock: Clock = Clock.DefaultClock): Long {
        val timestamp = clock.time()
        objects.forEach { (it as? Updatable)?.cacheTimestamp = timestamp }
        return timestamp
    }

    fun updateTimestamp(obj: Any, clock: Clock = Clock.DefaultClock) {
        (obj as? Updatable)?.cacheTimestamp = clock.time()
    }

    fun transform(objects: Collection<*>) {
        objects.forEach { (it as? Transformable)?.transform() }
    }

    fun transform(obj: Any) {
        (obj as? Transformable)?.transform()
    }

    /**
     * The query path through linked objects, e.g. linkedFields("user", "id") is "user.id".
     */
    fun linkedFields(vararg fields: String): String = fields.joinToString(".")
}
