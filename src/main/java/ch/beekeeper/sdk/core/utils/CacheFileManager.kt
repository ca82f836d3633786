/*
 * Creates named files in the app's external cache directory and removes entries there older than
 * seven days. The injected instance only forwards to the companion, which takes the Context
 * explicitly.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CacheFileManager @Inject constructor(
    private val context: Context
) {
    fun createCacheFile(fileName: String) = createCacheFile(context, fileName)

    companion object {
        // File's (File, String) constructor treats a null parent as absent, so when
        // externalCacheDir is null this yields a relative File named fileName.
        fun createCacheFile(context: Context, fileName: String) =
            File(context.externalCacheDir, fileName)

        private val CACHE_MAX_AGE = 7.toDuration(DurationUnit.DAYS)

        // The directory is read when this is called, but the files are listed only on subscribe,
        // on the io scheduler. Entries with lastModified 0 are skipped; only top-level entries are
        // considered, and delete results are ignored.
        fun deleteOldCacheFiles(context: Context): Completable {
            val cacheDir = context.externalCacheDir
            return Completable.fromAction {
                val now = Date().time
                cacheDir?.listFiles()
                    ?.filter { it.lastModified() != 0L && now - it.lastModified() > CACHE_MAX_AGE.inWholeMilliseconds }
                    ?.also { logDebug("Deleting ${it.size} cache files") }
                    ?.forEach { it.delete() }
            }.subscribeOn(Schedulers.io())
        }
    }
}
