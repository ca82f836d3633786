/*
 * Builds androidx Person objects for notification senders and memoizes them in a concurrent map,
 * so repeated calls for the same sender return the same instance. The key combines the name, the
 * avatar URI and whether an icon is present. The URI only shapes the key and is never set on the
 * Person.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.net.Uri
import android.os.Build
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import java.util.concurrent.ConcurrentHashMap

internal class PersonCache {

    private val cache = ConcurrentHashMap<String, Person>()

    @Suppress("NewApi")
    fun getPerson(name: String, avatarUri: Uri?, avatar: IconCompat?): Person {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // computeIfAbsent needs API 24, hence the version split. On either path the first
            // Person built for a key is the one kept.
            return cache.computeIfAbsent(getPersonId(name, avatarUri, avatar)) {
                Person.Builder()
                    .setName(name)
                    .setIcon(avatar)
                    .build()
            }
        } else {
            val key = getPersonId(name, avatarUri, avatar)
            cache[key] ?: run {
                val person = Person.Builder()
                    .setName(name)
                    .setIcon(avatar)
                    .build()
                // putIfAbsent returns a value another thread stored first; if it returns null, the
                // person just built is used.
                cache
                    .putIfAbsent(key, person)
                    ?: person
            }
        }
    }

    private fun getPersonId(name: String, avatarUri: Uri?, avatar: IconCompat?): String {
        // Example: name Ann, no URI and a non-null avatar give the key Annfalse. A different
        // non-null icon maps to the same key.
        return "$name${avatarUri ?: ""}${avatar == null}"
    }
}
