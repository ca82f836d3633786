package ch.beekeeper.sdk.core.database.security

/**
 * The Realm encryption key could not be read or made.
 */
class RealmEncryptionException(message: String, cause: Throwable? = null) : Exception(message, cause)
