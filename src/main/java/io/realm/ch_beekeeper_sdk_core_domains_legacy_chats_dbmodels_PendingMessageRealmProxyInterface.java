/*
 * Declares the Realm accessor pairs for a pending message record identified by its uuid. File
 * details are kept in two forms: as flat fields for the local path, name, size, media duration and
 * usage type string, and as a linked FileUploadRealmModel. Addons are a RealmList of AddonWrapper
 * objects, the same wrapper type a stored message uses.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public int realmGet$conversationId();
    public void realmSet$conversationId(int value);
    public String realmGet$localFilePath();
    public void realmSet$localFilePath(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    /**
     * fileSize and fileMediaDuration are boxed Long, so they may hold null. The primitive status
     * and sequence ints cannot, and they default to 0.
     */
    public Long realmGet$fileSize();
    public void realmSet$fileSize(Long value);
    public Long realmGet$fileMediaDuration();
    public void realmSet$fileMediaDuration(Long value);
    public String realmGet$fileUsageTypeString();
    public void realmSet$fileUsageTypeString(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public RealmList<AddonWrapper> realmGet$addons();
    public void realmSet$addons(RealmList<AddonWrapper> value);
    public FileUploadRealmModel realmGet$fileUpload();
    public void realmSet$fileUpload(FileUploadRealmModel value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
}
