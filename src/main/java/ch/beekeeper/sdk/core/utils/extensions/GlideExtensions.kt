/*
 * Loads images through Glide with Beekeeper credentials. Content and file URIs load directly,
 * while other URIs are wrapped in a GlideUrl whose headers carry a user agent and, for the current
 * tenant, JWT authorization. It also turns success and error lambdas into a RequestListener and
 * applies a cross-fade transition.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun <T> RequestBuilder<T>.load(
    uri: Uri,
    credentials: BeekeeperCredentials
): RequestBuilder<T> {
    // Content and file URIs are passed as the Uri itself, with no headers attached.
    return if (isLocalFile(uri)) {
        load(uri)
    } else {
        val glideUrl = GlideUrl(uri.toString(), getHeaders(uri, credentials))
        load(glideUrl)
    }
}

fun RequestManager.load(
    uri: String,
    credentials: BeekeeperCredentials,
) = load(uri.toUri(), credentials)

fun RequestManager.load(
    uri: Uri,
    credentials: BeekeeperCredentials
): RequestBuilder<Drawable> {
    return if (isLocalFile(uri)) {
        load(uri)
    } else {
        val glideUrl = GlideUrl(uri.toString(), getHeaders(uri, credentials))

        load(glideUrl)
    }
}

fun <T> RequestBuilder<T>.listeners(onSuccess: () -> Unit, onError: (GlideException?) -> Boolean) =
    listener(object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            // The lambda's return value tells Glide whether the failure was handled; returning
            // true stops Glide from passing the failure on to the target.
            return onError(e)
        }

        override fun onResourceReady(
            resource: T,
            model: Any,
            target: Target<T>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess()
            // Returning false lets Glide still deliver the resource to the target.
            return false
        }
    })

private fun isLocalFile(uri: Uri) = uri.scheme == ContentResolver.SCHEME_CONTENT || uri.scheme == ContentResolver.SCHEME_FILE

private fun getHeaders(
    uri: Uri,
    credentials: BeekeeperCredentials
): Headers {
    // Headers are built lazily on each request
    return Headers {
        run {
            val headers = HttpHeaderBuilder().userAgent()
            // The JWT is added only when the URI belongs to the current tenant and the credentials
            // hold both a token and its public id; otherwise only the user-agent header is sent.
            if (BeekeeperUrls.isCurrentTenantUri(uri, credentials) &&
                credentials.hasToken() &&
                credentials.hasTokenPublicId()
            ) {
                headers.jwtAuthorization(uri, credentials)
            } else {
                headers
            }
        }
            .build()
    }
}

fun RequestBuilder<Drawable>.crossFade(animateAlways: Boolean = false): RequestBuilder<Drawable> = transition(
    DrawableTransitionOptions.with(
        CrossFadeTransitionFactory(
            animateAlways
        )
    )
)
