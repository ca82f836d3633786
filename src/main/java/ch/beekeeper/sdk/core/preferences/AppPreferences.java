/*
 * Keeps installation-wide flags and a crash counter in one private shared preferences file, opened
 * lazily by the base class under the name that getSettingsName returns. Each getter reads its key
 * with a fixed default (0 or false), so a key that was never written reads as "not yet happened".
 * Setters mostly queue their write with apply(), so the new value is visible to later getters at
 * once and reaches disk later. The crash counter is the one value written with commit().
 */
package ch.beekeeper.sdk.core.preferences;

import android.content.Context;

import javax.inject.Inject;

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope;

/**
 * Values of the app installation that outlive a logout.
 */
@CoreScope
public class AppPreferences extends PreferenceEditor {

    /**
     * Name of the file on disk. Changing it points the class at a new, empty file, so every getter
     * would return its default again.
     */
    private static final String SETTINGS_NAME = "app_preferences";
    /**
     * The key strings are what is stored on disk; renaming one makes the value already saved under
     * the old key unreadable.
     */
    private static final String KEY_NUMBER_OF_RECENT_CRASHES = "number_of_recent_crashes";
    private static final String KEY_ONBOARDING_VIDEO_SHOWN = "onboarding_video_shown";
    private static final String KEY_ONBOARDING_TOUR_SHOWN = "onboarding_tour_shown";
    private static final String KEY_LOGGED_OUT_BEFORE = "logged_out_before";
    private static final String KEY_PIN_CODE_BIOMETRIC_AUTH_ENABLED = "pin_code_biometric_auth_enabled";

    @Inject
    public AppPreferences(Context context) {
        super(context);
    }

    @Override
    public String getSettingsName() {
        return SETTINGS_NAME;
    }

    /**
     * Written at once, since it is counted while the app may be crashing.
     */
    public int getNumberOfRecentCrashes() {
        return getSharedPreferences().getInt(KEY_NUMBER_OF_RECENT_CRASHES, 0);
    }

    public void setNumberOfRecentCrashes(int numberOfRecentCrashes) {
        // commit() writes synchronously on the calling thread and returns only once the write has
        // finished, unlike the apply() used by the other setters.
        getSharedPreferences().edit().putInt(KEY_NUMBER_OF_RECENT_CRASHES, numberOfRecentCrashes).commit();
    }

    public boolean getOnboardingVideoShown() {
        return getSharedPreferences().getBoolean(KEY_ONBOARDING_VIDEO_SHOWN, false);
    }

    public void setOnboardingVideoShown(boolean shown) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getter already sees the value.
        getSharedPreferences().edit().putBoolean(KEY_ONBOARDING_VIDEO_SHOWN, shown).apply();
    }

    public boolean getOnboardingTourShown() {
        return getSharedPreferences().getBoolean(KEY_ONBOARDING_TOUR_SHOWN, false);
    }

    public void setOnboardingTourShown(boolean shown) {
        getSharedPreferences().edit().putBoolean(KEY_ONBOARDING_TOUR_SHOWN, shown).apply();
    }

    public void setLoggedOutBefore(boolean loggedOutBefore) {
        getSharedPreferences().edit().putBoolean(KEY_LOGGED_OUT_BEFORE, loggedOutBefore).apply();
    }

    public boolean getPinCodeBiometricAuthEnabled() {
        return getSharedPreferences().getBoolean(KEY_PIN_CODE_BIOMETRIC_AUTH_ENABLED, false);
    }

    public void setPinCodeBiometricAuthEnabled(boolean enabled) {
        getSharedPreferences().edit().putBoolean(KEY_PIN_CODE_BIOMETRIC_AUTH_ENABLED, enabled).apply();
    }
}
