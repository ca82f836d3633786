/*
 * Exposes the Realm accessor pairs for a message-info record that ties one int id to a single
 * linked Message and a RealmList of MessageReceipt entries.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt;

public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public Message realmGet$message();
    public void realmSet$message(Message value);
    public RealmList<MessageReceipt> realmGet$receipts();
    public void realmSet$receipts(RealmList<MessageReceipt> value);
}
