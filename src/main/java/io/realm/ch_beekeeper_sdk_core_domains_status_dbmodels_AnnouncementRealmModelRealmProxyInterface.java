/*
 * Declares accessors for a String id, a String url and a primitive isDismissible flag that cannot
 * be null.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public boolean realmGet$isDismissible();
    public void realmSet$isDismissible(boolean value);
}
