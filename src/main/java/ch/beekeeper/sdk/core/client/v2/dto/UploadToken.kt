/*
 * Holds an upload URL and extra form pairs, which stay empty when the JSON omits them.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class UploadToken {
    @SerializedName("upload_url")
    val uploadUrl: String = ""

    @SerializedName("additional_form_data")
    val formData: List<NameValuePair> = listOf()
}
