package ch.beekeeper.sdk.ui.authentication

/**
 * The user left the login screen without signing in.
 */
class AuthenticationCanceledException : Exception("Authentication was canceled by the user.")
