package ch.beekeeper.sdk.core.database

/**
 * One Realm database: its file name, the Realm module with its classes (the core module when
 * null) and whether it lives only in memory.
 */
class RealmType(
    val databaseFileName: String,
    val module: Any? = null,
    val inMemory: Boolean = false
) {

    override fun toString(): String = "RealmType($databaseFileName, inMemory=$inMemory)"

    companion object {
        @JvmField
        val DEFAULT = RealmType("beekeeper")

        @JvmField
        val TEMPORARY = RealmType("temporary", inMemory = true)
    }
}
