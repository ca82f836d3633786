/*
 * Passes each PermissionsResponse it receives to the fragment's handlePermissionsResponse.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.ui.utils.PermissionManager

internal class ConversationFragmentOnCreate1(private val fragment: ConversationFragment) : Function1<PermissionManager.PermissionsResponse, Unit> by { response -> fragment.handlePermissionsResponse(response) }
