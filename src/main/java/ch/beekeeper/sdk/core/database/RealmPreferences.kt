/*
 * Keeps the Realm file suffix in its own preferences store, realm_preferences. An unset suffix
 * reads as an empty string, which RealmFileManager takes as the signal to create a new one.
 */
package ch.beekeeper.sdk.core.database

import android.content.Context

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.preferences.PreferenceEditor

import javax.inject.Inject

@CoreScope
class RealmPreferences @Inject constructor(context: Context) : PreferenceEditor(context) {

    companion object {
        private const val PREF_KEY_REALM_SUFFIX = "realm_suffix"
        private const val PREF_NAME = "realm_preferences"
    }

    override val settingsName = PREF_NAME

    var realmSuffix: String
        get() = getString(PREF_KEY_REALM_SUFFIX, "") ?: ""
        set(value) = setString(PREF_KEY_REALM_SUFFIX, value, true)
}
