/*
 * Retrofit contract for the upload endpoints, each keyed by a usageType path segment. A token
 * request can carry an optional media type, and registration posts a descriptor of the uploaded
 * file.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.RegisterFileUpload
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FileService {
    /**
     * mediaType is nullable, and Retrofit leaves a null query argument out of the URL.
     */
    @GET("files/{usageType}/upload/token")
    fun getFileUploadToken(
        @Path(PATH_USAGE_TYPE) usageType: String,
        @Query(QUERY_MEDIA_TYPE) mediaType: String?
    ): Call<UploadToken>

    /**
     * Both register methods POST the same body to the same endpoint and differ only in the model
     * the response is parsed into, a file attachment here and a medium below.
     */
    @POST("files/{usageType}/upload")
    fun registerUploadedFile(
        @Body registerFileUpload: RegisterFileUpload,
        @Path(PATH_USAGE_TYPE) usageType: String
    ): Call<FileAttachmentRealmModel>

    @POST("files/{usageType}/upload")
    fun registerUploadedMedium(
        @Body registerFileUpload: RegisterFileUpload,
        @Path(PATH_USAGE_TYPE) usageType: String
    ): Call<MediumRealmModel>

    companion object {
        private const val PATH_USAGE_TYPE = "usageType"
        private const val QUERY_MEDIA_TYPE = "media_type"
    }
}
