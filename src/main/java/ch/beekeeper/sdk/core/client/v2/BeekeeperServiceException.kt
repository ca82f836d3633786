package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import java.net.HttpURLConnection

/**
 * The code is 0 for a transport failure with no HTTP response; any other value is the HTTP status
 * of an unsuccessful response.
 */
class BeekeeperServiceException : Exception {

    /**
     * The HTTP status code, which is used to identify the servers response.
     */
    val code: Int

    /**
     * Comes from the HTTP response of the API
     */
    override val message: String?

    /**
     * The status code represents the client-side error when the request cannot be fulfilled.
     * A client error response implies that the client has submitted invalid data to the server.
     */
    val isBadRequest: Boolean
        get() = code == HttpURLConnection.HTTP_BAD_REQUEST

    /**
     * The request could not be completed due to a conflict with the current state of the target resource.
     * The conflict occurs when a client tries to update a resource while another client (or the server itself)
     * has made a conflicting update to the resource state, and the server cannot resolve the conflict with
     * an automatic merge.
     *
     * Most frequently, the Conflict status code response is sent by the client while submitting PUT or POST
     * requests to the server. If the REST API's conventions forbids duplicate modifications like duplicate
     * uploading of a file or re-creating a record, then the server will reject the request with the 409 Conflict
     * status code response.
     */
    val isConflict: Boolean
        get() = code == HttpURLConnection.HTTP_CONFLICT

    /**
     * Provided token is not valid. This can happen if the User has revoked the token or if the upstream service
     * cannot be reached. It is the Clients responsibility to handle [isAuthenticationError].
     */
    val isAuthenticationError: Boolean
        get() = code == HttpURLConnection.HTTP_UNAUTHORIZED

    /**
     * If the User tries to perform an action he does not have permission for an [isForbidden] error is returned.
     */
    val isForbidden: Boolean
        get() = code == HttpURLConnection.HTTP_FORBIDDEN

    /**
     * When a resource like a post has been deleted [isNotFoundError] will be returned. But keep in mind that the
     * [isNotFoundError] status code response is essential for the client for tasks such as client-side resource caching.
     */
    val isNotFoundError: Boolean
        get() = code == HttpURLConnection.HTTP_NOT_FOUND

    /**
     * An error with the HTTP Requests response.
     */
    val isHttpError: Boolean
        get() = code != 0

    /**
     * 428 has no constant in HttpURLConnection, so it is declared in the companion object.
     */
    val isPreconditionRequiredError: Boolean
        get() = code == HTTP_PRECONDITION_REQUIRED

    /**
     * An empty or null server message falls back to a generic text, so message is never null
     * through this constructor.
     */
    constructor(httpStatusCode: Int, httpErrorMessage: String?) {
        this.code = httpStatusCode
        this.message = httpErrorMessage?.takeUnlessEmpty()
            ?: "HTTP response from Beekeeper API with status code $httpStatusCode"
    }

    /**
     * The message is passed to both super and the override, but readers see the override; this
     * constructor always leaves code at 0, so isHttpError is false.
     */
    constructor(message: String?, throwable: Throwable) : super(message, throwable) {
        this.code = 0
        this.message = message
    }

    companion object {
        private const val HTTP_PRECONDITION_REQUIRED = 428
    }
}
