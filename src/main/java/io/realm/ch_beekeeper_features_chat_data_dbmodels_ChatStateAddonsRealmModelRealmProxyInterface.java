/*
 * Declares get and set accessors that pair a serialized chat id with a serialized string of that
 * chat's addons.
 */
package io.realm;

public interface ch_beekeeper_features_chat_data_dbmodels_ChatStateAddonsRealmModelRealmProxyInterface {
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public String realmGet$serializedAddons();
    public void realmSet$serializedAddons(String value);
}
