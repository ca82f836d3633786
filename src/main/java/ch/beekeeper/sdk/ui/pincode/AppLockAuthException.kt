/*
 * Errors that app-lock authentication reports: Failure carries a numeric code, PermanentFailure
 * means the retry limit was reached, and Cancellation marks a prompt the user cancelled.
 */
package ch.beekeeper.sdk.ui.pincode

sealed class AppLockAuthException(val errorMessage: String) : Exception() {

    class Failure(
        val errorCode: Int = ERROR_CODE_UNSPECIFIED,
        errorMessage: String = "Failed to authenticate"
    ) : AppLockAuthException(errorMessage) {
        companion object {
            const val ERROR_CODE_INVALID_CREDENTIALS = -2
            const val ERROR_CODE_UNSPECIFIED = -1
        }
    }

    object PermanentFailure :
        AppLockAuthException("Exceeded the maximum number of tries. Reset the pin code.")

    object Cancellation : AppLockAuthException("Authentication cancelled")
}
