/*
 * Declares accessors for a long position, a category string and dtoJson, which is kept as a plain
 * String, so any parsing happens outside these accessors.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxyInterface {
    public long realmGet$position();
    public void realmSet$position(long value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$dtoJson();
    public void realmSet$dtoJson(String value);
}
