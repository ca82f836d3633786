/*
 * Declares accessors for an int id, a long cacheTimestamp and syncedAt, which is kept as a String
 * rather than a Date.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxyInterface {
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public String realmGet$syncedAt();
    public void realmSet$syncedAt(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
