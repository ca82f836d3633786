/*
 * Provides the Realm accessor pairs for a message receipt keyed by a String id. The receipt refers
 * back to its message only through the plain int messageId, and it links to a
 * ConversationMemberUser object for the user.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$messageId();
    public void realmSet$messageId(int value);
    public String realmGet$receiptType();
    public void realmSet$receiptType(String value);
    public ConversationMemberUser realmGet$user();
    public void realmSet$user(ConversationMemberUser value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
}
