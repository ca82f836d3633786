/*
 * Returns the key for encrypting Realm: the getter decodes the stored Base64 key when present,
 * otherwise generates one, saves it and returns it; decoding or saving failures surface as
 * RealmEncryptionException.
 */
package ch.beekeeper.sdk.core.database.security

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * Keeps the 64-byte Realm encryption key: made at random on first use and stored in the app's
 * private preferences.
 */
class RealmEncryptionHelper(private val context: Context) {

    companion object {
        private const val PREF_NAME = "realm_encryption"
        private const val PREF_KEY = "key"
        private const val KEY_LENGTH = 64
    }

    val encryptionKey: ByteArray?
        @Synchronized get() {
            try {
                val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                preferences.getString(PREF_KEY, null)?.let {
                    return Base64.decode(it, Base64.NO_WRAP)
                }
                val key = ByteArray(KEY_LENGTH).also { SecureRandom().nextBytes(it) }
                // commit() saves synchronously and reports failure, so a key that was never
                // persisted is not handed out.
                if (!preferences.edit().putString(PREF_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit()) {
                    throw RealmEncryptionException("Could not store the Realm encryption key")
                }
                return key
            } catch (e: IllegalArgumentException) {
                throw RealmEncryptionException("Stored Realm encryption key is unreadable", e)
            }
        }
}
