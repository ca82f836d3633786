package ch.beekeeper.sdk.core.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the app's preference stores: each subclass keeps its values in the shared preferences
 * file named [settingsName].
 */
abstract class PreferenceEditor(protected val context: Context) {

    abstract val settingsName: String

    protected val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(settingsName, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    /**
     * With [commit] the value is written before returning, otherwise in the background.
     */
    fun setString(key: String, value: String?, commit: Boolean) {
        val editor = sharedPreferences.edit().putString(key, value)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}
