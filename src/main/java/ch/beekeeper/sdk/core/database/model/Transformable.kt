package ch.beekeeper.sdk.core.database.model

/**
 * A model that prepares its stored fields from the received ones before it is saved.
 */
interface Transformable {

    fun transform()
}
