/*
 * Declares a paired get and set accessor for each field of a stored chat message, covering the
 * sender, body, creation date, status flags and linked objects. Several identifiers and nested
 * structures are kept as strings, and two fields hold references to other Realm models rather than
 * plain values.
 */
package io.realm;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel;

import java.util.Date;

public interface ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface {
    public String realmGet$senderUserId();
    public void realmSet$senderUserId(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isInvisible();
    public void realmSet$isInvisible(boolean value);
    /**
     * The attachment and the message hints are typed as other Realm models, so a message refers to
     * those objects, and either reference may be null.
     */
    public AttachmentRealmModel realmGet$attachment();
    public void realmSet$attachment(AttachmentRealmModel value);
    /**
     * Message id, chat id, event message, reply and receipt state are all stored as strings, and
     * their serialized format is not defined here.
     */
    public String realmGet$serializedMessageId();
    public void realmSet$serializedMessageId(String value);
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public String realmGet$serializedEventMessage();
    public void realmSet$serializedEventMessage(String value);
    public String realmGet$serializedReply();
    public void realmSet$serializedReply(String value);
    public String realmGet$serializedReceiptState();
    public void realmSet$serializedReceiptState(String value);
    public boolean realmGet$isMarkedAsRead();
    public void realmSet$isMarkedAsRead(boolean value);
    public String realmGet$stanzaId();
    public void realmSet$stanzaId(String value);
    public String realmGet$queryId();
    public void realmSet$queryId(String value);
    /**
     * The cache timestamp is a primitive long, so unlike the String and Date fields it cannot be
     * null.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public MessageHintsRealmModel realmGet$messageHints();
    public void realmSet$messageHints(MessageHintsRealmModel value);
}
