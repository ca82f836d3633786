/*
 * Returns true for a profile that was not loaded with custom fields.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel

internal object ConversationFragmentSetupProfileLoading11 : Function1<ProfileRealmModel, Boolean> by { profile -> !profile.wasLoadedWithCustomFields }
