/*
 * Maps token_status to Status through each constant's @SerializedName, and value repeats the same
 * string for use as plain text.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class TokenStatus(
    @SerializedName("token_status")
    val status: Status
) {

    enum class Status(val value: String) {
        @SerializedName("valid")
        VALID("valid"),

        @SerializedName("invalid")
        INVALID("invalid"),

        @SerializedName("unknown")
        UNKNOWN("unknown")
    }
}
