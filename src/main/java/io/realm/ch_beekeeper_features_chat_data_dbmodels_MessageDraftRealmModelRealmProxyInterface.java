/*
 * Declares get and set accessors for a stored message draft, which holds a serialized chat id, the
 * draft message body and a serialized reply.
 */
package io.realm;

public interface ch_beekeeper_features_chat_data_dbmodels_MessageDraftRealmModelRealmProxyInterface {
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public String realmGet$messageBody();
    public void realmSet$messageBody(String value);
    public String realmGet$serializedReply();
    public void realmSet$serializedReply(String value);
}
