/*
 * Declares get and set accessors for a stored message translation: its body and creation date,
 * plus the chat, message and stanza identifiers that tie it to a message.
 */
package io.realm;

import java.util.Date;

public interface ch_beekeeper_features_chat_data_dbmodels_ChatMessageTranslationRealmModelRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public String realmGet$serializedMessageId();
    public void realmSet$serializedMessageId(String value);
    public String realmGet$stanzaId();
    public void realmSet$stanzaId(String value);
}
