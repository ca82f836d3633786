package ch.beekeeper.sdk.core.database

import android.content.Context

import ch.beekeeper.sdk.core.database.security.RealmEncryptionException
import ch.beekeeper.sdk.core.database.security.RealmEncryptionHelper
import ch.beekeeper.sdk.core.utils.extensions.logException

import com.getkeepsafe.relinker.MissingLibraryException

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Inject

class RealmFactory @Inject constructor(
    private val context: Context
) {

    companion object {
        /**
         * Shared across all factories so Realm.init runs at most once per process.
         */
        private var initialized = false
    }

    private val realmFileManager = RealmFileManager(context)

    val isValid: Boolean
        get() = getEncryptionKey() != null

    private fun getEncryptionKey(): ByteArray? {
        return try {
            RealmEncryptionHelper(context).encryptionKey
        } catch (e: RealmEncryptionException) {
            // Encryption failures return null, so callers treat the key as unavailable.
            null
        }
    }

    fun createInstance(realmType: RealmType = RealmType.DEFAULT): Realm {
        // Make sure the global Realm instance has been initialized.
        initRealm()

        // Installed on every call but guarded inside against installing twice.
        setupRealmCorruptionHandler()

        var realmConfiguration: RealmConfiguration? = null
        return try {
            realmConfiguration = getRealmConfiguration(realmType)
            Realm.getInstance(realmConfiguration)
        } catch (ex: Exception) {
            // Without a configuration there is no fallback to try.
            realmConfiguration ?: throw IllegalStateException("Unable to create Realm instance", ex)

            logException(Exception("Failed to create Realm, trying fallback", ex))
            // Switch to a new Realm file suffix so that a fresh Realm file is used for the retry.
            realmFileManager.recreateRealmFileSuffix()

            Realm.getInstance(getRealmConfiguration(realmType))
        }
    }

    private fun setupRealmCorruptionHandler() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()

        // Ensure that the handler has not been already set
        if (currentHandler !is RealmCorruptionHandler) {
            // Chains to whatever handler was installed before, which may be null.
            Thread.setDefaultUncaughtExceptionHandler(
                RealmCorruptionHandler(
                    originalHandler = currentHandler,
                    cleanupTask = realmFileManager::discardRealmFiles
                )
            )
        }
    }

    private fun getRealmConfiguration(realmType: RealmType): RealmConfiguration =
        try {
            getConfiguration(realmType)
        } catch (illegalArgumentException: IllegalArgumentException) {
            // An invalid configuration for the requested type falls back to the temporary type
            // rather than failing.
            logException(RuntimeException("Failed to generate Realm config ($realmType)", illegalArgumentException))

            // To recover, fall back to the temporary config type
            getConfiguration(RealmType.TEMPORARY)
        }

    private fun getConfiguration(realmType: RealmType): RealmConfiguration {
        val builder = if (realmType.inMemory) {
            // In-memory Realms use the plain type file name, unaffected by the file suffix.
            RealmConfiguration.Builder().name(realmType.databaseFileName).inMemory()
        } else {
            RealmConfiguration.Builder()
                .directory(realmFileManager.realmDirectory)
                .name(realmFileManager.getRealmFileName(realmType))
                .encryptionKey(getEncryptionKey()!!)
        }

        return builder
            .modules(realmType.module ?: BeekeeperCoreRealmModule())
            .deleteRealmIfMigrationNeeded()
            .allowWritesOnUiThread(true)
            .build()
    }

    /**
     * Initializes Realm once. Throws [RealmUnavailableException] if no encryption key is available
     * or the native library is missing.
     */
    fun initRealm() {
        // The check and the flag are not synchronized, so concurrent first calls may both run
        // Realm.init.
        if (!initialized) {
            if (getEncryptionKey() == null) {
                throw RealmUnavailableException()
            }

            try {
                Realm.init(context)
            } catch (e: MissingLibraryException) {
                // A missing native library is marked unrecoverable, unlike a missing key.
                throw RealmUnavailableException(e, unrecoverable = true)
            }

            initialized = true
        }
    }

    class RealmUnavailableException(
        e: Throwable? = null,
        val unrecoverable: Boolean = false
    ) : Exception(e)
}
