package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class TokenBundle(
    val token: String,
    val https: Boolean = true,
    @SerializedName("public_id")
    val publicId: String,
    @SerializedName("pin_code_hash")
    val pinCodeHash: String? = null,
    @SerializedName("pin_code_hash_salt")
    val pinCodeHashSalt: String? = null,
    @SerializedName("pin_code_invalid_tries")
    val pinCodeInvalidTries: Int = 0
) {
    companion object {

        /**
         * Convert a token string into a Bundle object
         * @return The decoded Bundle object
         */
        fun fromJSON(token: String): TokenBundle =
            GsonBuilder().create().fromJson(token, TokenBundle::class.java)

        /**
         * Convert Bundle object into a token string
         * @return The encoded token string
         */
        fun toJSON(tokenBundle: TokenBundle): String =
            GsonBuilder().create().toJson(tokenBundle)
    }
}
