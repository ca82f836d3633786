/*
 * Declares the Retrofit endpoints for notifications: listing a page by limit with an optional
 * before cursor, and marking one notification or all of them as opened. The service provider runs
 * the returned Call objects.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Kotlin from emitting wildcard List types in the Java signatures that Retrofit reads.
 */
@JvmSuppressWildcards
interface NotificationService {

    /**
     * Both the first page and older pages (the overload below) send the v2 Accept header.
     */
    @GET("notifications")
    @Headers(NOTIFICATION_V2)
    fun getNotifications(@Query(QUERY_ARG_LIMIT) limit: Int): Call<List<NotificationRealmModel>>

    /**
     * Adds the before query value, a formatted date string, to page past items already loaded.
     */
    @GET("notifications")
    @Headers(NOTIFICATION_V2)
    fun getNotifications(
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String
    ): Call<List<NotificationRealmModel>>

    @PUT("notification/{$PATH_NOTIFICATION_ID}/opened")
    fun markOpened(@Path(PATH_NOTIFICATION_ID) notificationId: Int): Call<Unit>

    @POST("notifications/opened")
    fun markAllOpened(): Call<Unit>

    private companion object {
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_BEFORE = "before"
        private const val PATH_NOTIFICATION_ID = "notificationId"
        private const val NOTIFICATION_V2 = "Accept: application/vnd.io.beekeeper.notifications.v2+json"
    }
}
