/*
 * Fixed identifiers for the nine actions an IconButton item can carry.
 */
package ch.beekeeper.sdk.ui.domains.more.models

enum class ActionId {
    PROFILE, USER_DIRECTORY, INVITE_USER, MY_COMPANY_ID, SETTINGS, SUPPORT, INFORMATION, RESTART_ONBOARDING, LOGOUT;
}
