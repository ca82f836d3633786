/*
 * Declares get and set accessors for a stored inbox entry that summarizes one chat. A message's
 * stanza id, body, sender, attachment usage type and deleted flag are copied into flat fields.
 * These sit beside the unread count, the mute date and the archive state.
 */
package io.realm;

import java.util.Date;

public interface ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface {
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public String realmGet$serializedEventMessage();
    public void realmSet$serializedEventMessage(String value);
    public String realmGet$messageStanzaId();
    public void realmSet$messageStanzaId(String value);
    public String realmGet$messageBody();
    public void realmSet$messageBody(String value);
    public String realmGet$messageSenderUserId();
    public void realmSet$messageSenderUserId(String value);
    public String realmGet$messageAttachmentUsageTypeString();
    public void realmSet$messageAttachmentUsageTypeString(String value);
    public boolean realmGet$messageIsDeleted();
    public void realmSet$messageIsDeleted(boolean value);
    public Date realmGet$updated();
    public void realmSet$updated(Date value);
    /**
     * The unread count is a primitive int, so it cannot be null.
     */
    public int realmGet$unreadMessageCount();
    public void realmSet$unreadMessageCount(int value);
    /**
     * Muted-until is a Date reference, so it may be null, unlike the primitive flags and counters.
     */
    public Date realmGet$mutedUntil();
    public void realmSet$mutedUntil(Date value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
