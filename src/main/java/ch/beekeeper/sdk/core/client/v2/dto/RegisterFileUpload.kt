/*
 * Upload registration fields where name, key, media_type and size are required, and duration,
 * width and height default to null.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class RegisterFileUpload(
    private val name: String,
    private val key: String,
    @SerializedName("media_type")
    private val mediaType: String,
    private val size: Long,
    private val duration: Long? = null,
    private val width: Int? = null,
    private val height: Int? = null
)
