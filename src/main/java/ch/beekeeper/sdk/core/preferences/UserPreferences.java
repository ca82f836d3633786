/*
 * Keeps the signed-in user's values in the "user_preferences" file and caches the parsed tenant
 * config in a field. The instance lock (synchronized) guards that cache: setTenantConfigJson drops
 * it, and getTenantConfig parses the stored JSON again on its next call. The lock also covers
 * getUniqueDeviceId and clearData. clearData reads or creates the device id first, wipes the file,
 * and writes the id back in the same commit, so the id survives a logout while everything else is
 * reset.
 */
package ch.beekeeper.sdk.core.preferences;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope;
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig;
import ch.beekeeper.sdk.core.utils.gson.GsonUtil;

/**
 * Values of the signed-in user and tenant. {@link #clearData()} forgets them on logout; the device id stays.
 */
@CoreScope
public class UserPreferences extends PreferenceEditor {

    private static final String SETTINGS_NAME = "user_preferences";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TENANT_CONFIG = "tenant_config";
    private static final String KEY_LAST_UPDATE_POPUP_TIME = "last_update_popup_time";
    private static final String KEY_ACTIVATE_PUSH_DIALOG_SHOWN = "activate_push_notification_dialog_shown";
    private static final String KEY_ACCEPTED_PLAY_SERVICES_ERROR = "accepted_play_services_error";
    private static final String KEY_UNIQUE_DEVICE_ID = "unique_device_id";
    private static final String KEY_SEEN_ANNOUNCEMENTS = "seen_announcements";

    /**
     * Parsed form of the stored JSON. Null means the next getTenantConfig must parse it again. The
     * field is only read or written inside synchronized methods.
     */
    @Nullable
    private TenantConfig tenantConfig;

    @Inject
    public UserPreferences(Context context) {
        super(context);
    }

    @Override
    public String getSettingsName() {
        return SETTINGS_NAME;
    }

    public String getUserId() {
        // Defaults to "", so before a user is stored, or after clearData, callers get an empty
        // string rather than null.
        return getSharedPreferences().getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        getSharedPreferences().edit().putString(KEY_USER_ID, userId).apply();
    }

    @Nullable
    public String getTenantConfigJson() {
        return getString(KEY_TENANT_CONFIG, null);
    }

    public synchronized void setTenantConfigJson(@Nullable String tenantConfigJson) {
        // The cache is dropped before the write so the next getTenantConfig parses the new JSON.
        // Because both methods are synchronized, no read can cache the old value between the two
        // steps.
        tenantConfig = null;
        setString(KEY_TENANT_CONFIG, tenantConfigJson, true);
    }

    /**
     * The stored tenant config; an empty (not valid) one when none is stored.
     */
    public synchronized TenantConfig getTenantConfig() {
        if (tenantConfig == null) {
            String json = getTenantConfigJson();
            // With no JSON stored, parsing is skipped. Malformed JSON makes Gson throw, and the
            // cache then stays null.
            TenantConfig parsed = json == null ? null : GsonUtil.INSTANCE.getGson().fromJson(json, TenantConfig.class);
            // The empty fallback is cached as well, so it is created once and kept until the next
            // setTenantConfigJson or clearData.
            tenantConfig = parsed == null ? new TenantConfig() : parsed;
        }
        return tenantConfig;
    }

    public long getLastUpdatePopupTime() {
        return getSharedPreferences().getLong(KEY_LAST_UPDATE_POPUP_TIME, 0L);
    }

    public void setLastUpdatePopupTime(long time) {
        getSharedPreferences().edit().putLong(KEY_LAST_UPDATE_POPUP_TIME, time).apply();
    }

    public boolean getActivatePushNotificationDialogShown() {
        return getSharedPreferences().getBoolean(KEY_ACTIVATE_PUSH_DIALOG_SHOWN, false);
    }

    public void setActivatePushNotificationDialogShown(boolean shown) {
        getSharedPreferences().edit().putBoolean(KEY_ACTIVATE_PUSH_DIALOG_SHOWN, shown).apply();
    }

    public boolean getAcceptedPlayServicesError() {
        return getSharedPreferences().getBoolean(KEY_ACCEPTED_PLAY_SERVICES_ERROR, false);
    }

    public void setAcceptedPlayServicesError(boolean accepted) {
        getSharedPreferences().edit().putBoolean(KEY_ACCEPTED_PLAY_SERVICES_ERROR, accepted).apply();
    }

    /**
     * Made once per installation and kept across logouts.
     */
    public synchronized String getUniqueDeviceId() {
        String id = getString(KEY_UNIQUE_DEVICE_ID, null);
        if (id == null) {
            // A new random UUID is committed synchronously. Because the method is synchronized,
            // two threads cannot create two different ids.
            id = UUID.randomUUID().toString();
            setString(KEY_UNIQUE_DEVICE_ID, id, true);
        }
        return id;
    }

    public boolean wasAnnouncementSeen(String announcementId) {
        return getSharedPreferences().getStringSet(KEY_SEEN_ANNOUNCEMENTS, new HashSet<>()).contains(announcementId);
    }

    public void addAnnouncementSeen(String announcementId) {
        // The set returned by getStringSet must not be modified, so it is copied before the id is
        // added. Adding an id that is already in the set leaves the set unchanged.
        Set<String> seen = new HashSet<>(getSharedPreferences().getStringSet(KEY_SEEN_ANNOUNCEMENTS, new HashSet<>()));
        seen.add(announcementId);
        getSharedPreferences().edit().putStringSet(KEY_SEEN_ANNOUNCEMENTS, seen).apply();
    }

    public synchronized void clearData() {
        // Reads the id before the file is wiped, creating one now if none was stored yet.
        String deviceId = getUniqueDeviceId();
        tenantConfig = null;
        // The Editor applies clear() before the put, whatever their order in the chain. After this
        // commit the file holds only the device id.
        getSharedPreferences().edit().clear().putString(KEY_UNIQUE_DEVICE_ID, deviceId).commit();
    }
}
