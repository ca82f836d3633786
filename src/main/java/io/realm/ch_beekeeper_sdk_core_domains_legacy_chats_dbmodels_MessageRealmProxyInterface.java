/*
 * Gives the Realm read and write accessors for a stored chat message, one realmGet$/realmSet$ pair
 * per persisted field. The message's own data is held in scalar fields. The conversation it
 * belongs to is kept as a plain int id rather than an object link. Files, media, links and addons
 * are RealmLists of linked objects. Setter calls on a managed message must occur inside a Realm
 * write transaction.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public int realmGet$conversationId();
    public void realmSet$conversationId(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * Boxed Integer, unlike the primitive int id and conversationId, so this field can store null
     * when no earlier message id is recorded.
     */
    public Integer realmGet$previousMessageId();
    public void realmSet$previousMessageId(Integer value);
    public RealmList<FileAttachmentRealmModel> realmGet$files();
    public void realmSet$files(RealmList<FileAttachmentRealmModel> value);
    public RealmList<MediumRealmModel> realmGet$media();
    public void realmSet$media(RealmList<MediumRealmModel> value);
    public RealmList<LinkRealmModel> realmGet$links();
    public void realmSet$links(RealmList<LinkRealmModel> value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public RealmList<AddonWrapper> realmGet$addons();
    public void realmSet$addons(RealmList<AddonWrapper> value);
    public String realmGet$currentReceiptState();
    public void realmSet$currentReceiptState(String value);
    /**
     * A single linked MessageTranslation object, which reads as null when no translation is
     * attached to the message.
     */
    public MessageTranslation realmGet$translation();
    public void realmSet$translation(MessageTranslation value);
}
