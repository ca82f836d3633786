/*
 * Declares get and set accessors for two String fields, version and url, each of which may hold
 * null.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
