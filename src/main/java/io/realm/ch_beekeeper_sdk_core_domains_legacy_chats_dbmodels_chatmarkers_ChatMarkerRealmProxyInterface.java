/*
 * Declares a matching realmGet$ and realmSet$ pair for each stored field of a chat marker model,
 * so Realm can read and write its values through one interface.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    /**
     * The boxed Integer lets the message id be null, unlike the primitive int used for version.
     */
    public Integer realmGet$messageId();
    public void realmSet$messageId(Integer value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$visibility();
    public void realmSet$visibility(String value);
    public int realmGet$version();
    public void realmSet$version(int value);
}
