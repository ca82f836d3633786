package ch.beekeeper.sdk.core.database

import android.content.Context

import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.provideCoreComponent
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

class RealmFileManager(context: Context) {

    companion object {
        private const val REALM_DIRECTORY = "realm"
    }

    @Inject
    lateinit var realmPreferences: RealmPreferences

    val realmDirectory = File(context.filesDir, REALM_DIRECTORY)

    init {
        // Injection happens in init, so realmPreferences is ready before any other method runs.
        context.provideCoreComponent().inject(this)
    }

    fun getRealmFileName(realmType: RealmType) = "${realmType.databaseFileName}_${getOrSetRealmFileSuffix()}"

    private fun getOrSetRealmFileSuffix(): String {
        val suffix = realmPreferences.realmSuffix
        // A missing suffix is created and stored on first use, so file names stay stable between
        // launches.
        return suffix.ifEmpty { recreateRealmFileSuffix() }
    }

    fun recreateRealmFileSuffix(): String {
        val suffix = UUIDUtils.createUUID()
        // Stored before returning, so every later file name uses the new suffix.
        realmPreferences.realmSuffix = suffix
        return suffix
    }

    /**
     * The file suffix is used to force the system to choose a different file for the Realm file.
     */
    fun discardRealmFiles() {
        // A new suffix makes subsequent instances use a different Realm file
        recreateRealmFileSuffix()
    }

    /**
     * Deletes all Realm files that do not match the current file suffix.
     */
    fun deleteUnusedRealmFiles(): Completable {
        // Read before the action runs, so files are filtered against the suffix current at
        // subscription time.
        val currentSuffix = getOrSetRealmFileSuffix()

        return Completable.fromAction {
            realmDirectory
                .listFiles()
                ?.filter { it.isFile && !it.name.contains(currentSuffix) }
                ?.takeUnlessEmpty()
                ?.let { unusedFiles ->
                    logDebug("Deleting ${unusedFiles.size} Realm files")
                    // Delete results are ignored; files that fail to delete stay until the next
                    // run.
                    unusedFiles.forEach { it.delete() }
                }
        }.subscribeOn(Schedulers.io())
    }
}
