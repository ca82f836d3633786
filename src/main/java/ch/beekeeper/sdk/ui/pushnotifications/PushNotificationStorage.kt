/*
 * Keeps the push notifications that are shown in their own Realm. Each row holds one notification
 * as Gson JSON, plus its category key and a rising position. The Realm opens on first use, after
 * the constructor has injected realmFactory, and close() closes it, so callers treat the storage
 * as a Closeable, for example with use. Reads sort rows by position and decode each one; reads
 * filter by category in memory after decoding, while removal queries the category key in Realm.
 * Writes and deletions run inside executeTransaction.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.database.PushNotificationRealmModule
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import io.realm.Realm
import io.realm.Sort
import java.io.Closeable
import javax.inject.Inject

/**
 * The push notifications that are shown, kept in their own Realm so they outlive the process.
 * Each stored row holds one notification as JSON; rows keep the order they were added in.
 */
class PushNotificationStorage(context: Context) : Closeable {

    /**
     * Set by the injection in init, which runs before any member can reach the lazy realm that
     * needs it.
     */
    @Inject
    lateinit var realmFactory: RealmFactory

    /**
     * Built on first access, not at construction, so creating the object alone opens no Realm; the
     * instance belongs to the thread that first touches it, as Realm instances are
     * thread-confined.
     */
    private val realm: Realm by lazy { realmFactory.createInstance(REALM_TYPE) }

    init {
        // Must run before realm is first read, since the lazy initializer calls realmFactory.
        context.provideUIComponent().inject(this)
    }

    /**
     * All stored notifications, lowest position first; every row is decoded from JSON, so one row
     * Gson cannot parse makes the whole call throw.
     */
    fun getNotifications(): List<PushNotificationDTO> =
        realm.where(PushNotificationRealmModel::class.java)
            .sort(PushNotificationRealmModel.FIELD_POSITION, Sort.ASCENDING)
            .findAll()
            .map { fromJson(it.dtoJson) }

    /**
     * Decodes every row, then keeps those whose decoded category equals category; the stored
     * category column plays no part here.
     */
    fun getNotifications(category: PushNotificationCategory): List<PushNotificationDTO> =
        getNotifications().filter { it.category == category }

    fun addNotification(notification: PushNotificationDTO) {
        // Reading the highest position and inserting happen in one transaction. Example: stored
        // positions 1, 2 and 5 give the new row 6; an empty table gives 0 + 1 = 1.
        realm.executeTransaction { transactionRealm ->
            val lastPosition = transactionRealm.where(PushNotificationRealmModel::class.java)
                .findAll()
                .maxOfOrNull { it.position } ?: 0L
            // The category key is stored next to the JSON so removeNotifications can query by
            // category without decoding each row.
            transactionRealm.copyToRealm(
                PushNotificationRealmModel(
                    category = notification.category.key,
                    dtoJson = toJson(notification),
                    position = lastPosition + 1
                )
            )
        }
    }

    fun removeAllNotifications() {
        realm.executeTransaction { transactionRealm ->
            transactionRealm.where(PushNotificationRealmModel::class.java).findAll().deleteAllFromRealm()
        }
    }

    /**
     * A null predicate makes every notification of the category match.
     */
    fun removeAllNotifications(category: PushNotificationCategory) {
        removeNotifications(category, null)
    }

    /**
     * Removes the notifications of [category] that match [predicate] (all of them without one) and
     * returns the distinct notification ids that lost at least one notification.
     */
    fun removeNotifications(
        category: PushNotificationCategory,
        predicate: ((PushNotificationDTO) -> Boolean)?
    ): List<Int> {
        // Filled inside the transaction block and read after it; executeTransaction runs the block
        // on the calling thread before returning.
        val removedIds = mutableListOf<Int>()
        realm.executeTransaction { transactionRealm ->
            val stored = transactionRealm.where(PushNotificationRealmModel::class.java)
                .equalTo(PushNotificationRealmModel.FIELD_CATEGORY, category.key)
                .sort(PushNotificationRealmModel.FIELD_POSITION, Sort.ASCENDING)
                .findAll()
            // Loops over a snapshot list, so deleting rows does not change the collection being
            // walked.
            stored.toList().forEach { model ->
                val notification = fromJson(model.dtoJson)
                if (predicate == null || predicate(notification)) {
                    // Example: removing two notifications with id 7 and one with id 9 collects [7,
                    // 7, 9] here, and distinct turns it into [7, 9].
                    removedIds.add(notification.notificationId)
                    model.deleteFromRealm()
                }
            }
        }
        // distinct keeps each id's first occurrence, so the order follows ascending position.
        return removedIds.distinct()
    }

    /**
     * Because realm is lazy, calling close before any other member opens the Realm first and then
     * closes it.
     */
    override fun close() {
        realm.close()
    }

    companion object {
        /**
         * Names the Realm and its schema module for realmFactory; all instances share it.
         */
        private val REALM_TYPE = RealmType("push_notifications", PushNotificationRealmModule())

        /**
         * Uri is abstract, so Gson cannot build it by reflection; these adapters write a Uri, or
         * any subclass, as its string form and read it back with Uri.parse.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(
                Uri::class.java,
                JsonSerializer<Uri> { src, _, _ -> JsonPrimitive(src.toString()) }
            )
            .registerTypeHierarchyAdapter(
                Uri::class.java,
                JsonDeserializer { json, _, _ -> Uri.parse(json.asString) }
            )
            .create()

        /**
         * toJson and fromJson share one gson, so the Uri adapters apply both ways.
         */
        private fun toJson(notification: PushNotificationDTO): String = gson.toJson(notification)

        private fun fromJson(json: String): PushNotificationDTO =
            gson.fromJson(json, PushNotificationDTO::class.java)
    }
}
