/*
 * Declares get and set accessors for two String fields, key and message.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
}
