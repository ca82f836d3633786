/*
 * Declares paired accessors for a primitive int id and four String fields: url, title, description
 * and imageUrl. Each setter takes the type that its getter returns.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
}
