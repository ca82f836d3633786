/*
 * Accumulates HTTP request headers and returns them as a map. The constructor always sets device
 * name, language, platform and SDK version, and adds the app package name when a Context is given.
 * Each chainable method sets one optional header and returns the same builder, so calling it again
 * overwrites the earlier value. Credentials go out either as a plain Authorization token or as an
 * HS256-signed JWT that carries the request URL. build copies the map, so later calls on the
 * builder do not change headers that were already returned.
 */
package ch.beekeeper.sdk.core.network

import android.content.Context
import android.net.Uri
import android.os.Build
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.SystemUtils
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class HttpHeaderBuilder(context: Context? = null) {

    /**
     * A LinkedHashMap keeps the headers in the order they were first set.
     */
    private val headers = LinkedHashMap<String, String>()

    init {
        headers[HEADER_KEY_DEVICE_NAME] = HEADER_VALUE_DEVICE_NAME
        headers[HEADER_KEY_LANGUAGE] = HEADER_VALUE_LANGUAGE

        context?.let {
            headers[HEADER_KEY_SDK_BUNDLE_ID] = context.packageName
        }

        headers[HEADER_KEY_SDK_PLATFORM] = HEADER_VALUE_SDK_PLATFORM
        headers[HEADER_KEY_SDK_VERSION] = "8.11.0b234"
    }

    fun userAgent() = this.apply {
        headers[HEADER_KEY_AGENT] = SystemUtils.userAgent
    }

    fun acceptJson() = this.apply {
        headers[HEADER_KEY_ACCEPT] = HEADER_VALUE_ACCEPT
    }

    fun authorization(authToken: String) = this.apply {
        headers[HEADER_KEY_AUTHORIZATION] = "Token $authToken"
    }

    fun jwtAuthorization(uri: Uri, credentials: BeekeeperCredentials) = this.apply {
        headers[HEADER_KEY_JWT_AUTH] = jwtSign(uri.toString(), credentials)
    }

    fun hybridMode() = this.apply {
        headers[HEADER_KEY_APPLICATION_MODE] = HEADER_VALUE_HYBRID
    }

    fun build(): Map<String, String> {
        return headers.toMap()
    }

    companion object {

        private const val HEADER_KEY_DEVICE_NAME = "Device-Name"
        private const val HEADER_KEY_LANGUAGE = "Accept-Language"
        private const val HEADER_KEY_SDK_BUNDLE_ID = "SDK-Bundle-Id"
        private const val HEADER_KEY_SDK_PLATFORM = "SDK-Platform"
        private const val HEADER_KEY_SDK_VERSION = "SDK-Version"
        private const val HEADER_KEY_AGENT = "User-Agent"
        private const val HEADER_KEY_ACCEPT = "Accept"
        private const val HEADER_KEY_AUTHORIZATION = "Authorization"
        private const val HEADER_KEY_JWT_AUTH = "X-BKPR-JWT-V1"
        private const val HEADER_KEY_APPLICATION_MODE = "X-BKPR-MODE"

        private const val HEADER_VALUE_SDK_PLATFORM = "android"
        private const val HEADER_VALUE_ACCEPT = "application/json"
        private const val HEADER_VALUE_HYBRID = "hybrid"

        @Suppress("HardCodedStringLiteral")
        private val HEADER_VALUE_DEVICE_NAME = encodeAscii(Build.MANUFACTURER + " " + Build.MODEL)

        /**
         * Escapes every non-ASCII character as a \uXXXX sequence.
         */
        private fun encodeAscii(string: String): String =
            buildString {
                string.forEach { char ->
                    if (char <= 0x7f.toChar()) {
                        append(char)
                    } else {
                        append("\\u")
                        append("%04x".format(char.toInt()))
                    }
                }
            }

        /**
         * This value is read once, when the companion is initialised, so a later change of the
         * default locale is not reflected.
         */
        private val HEADER_VALUE_LANGUAGE: String = Locale.getDefault().language

        private fun jwtSign(raw: String, credentials: BeekeeperCredentials): String {
            // The JWT header has v set to 1, and the claims hold the URL, a formatted creation
            // date and the token's public id. The token's own bytes serve as the HMAC key.
            val signable = Jwts.builder().setHeaderParam("v", 1)
                .claim("url", raw)
                .claim("created", DateUtil.formatDate(Date()))
                .claim("public_id", credentials.tokenPublicId)

            return signable.signWith(
                SignatureAlgorithm.HS256,
                credentials.token.toByteArray(),
            ).compact()
        }
    }
}
