/*
 * Retrofit contract for the current user's profile and password and for creating and inviting
 * users. updateCurrentUser and createUser send and receive the same user model.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.PasswordUpdate
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserService {
    @PUT("users/me")
    fun updateCurrentUser(@Body user: UserRealmModel): Call<UserRealmModel>

    @GET("users/me")
    fun getCurrentUser(): Call<UserRealmModel>

    /**
     * The password change and the invite below return no body.
     */
    @PUT("users/me/password")
    fun updatePassword(@Body user: PasswordUpdate): Call<Unit>

    @POST("users")
    fun createUser(@Body user: UserRealmModel): Call<UserRealmModel>

    /**
     * The invite target is addressed by a String user id.
     */
    @POST("users/{userId}/send_instructions")
    fun inviteUser(@Path(USER_ID) userId: String): Call<Unit>

    companion object {
        private const val USER_ID = "userId"
    }
}
