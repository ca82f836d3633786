/*
 * Declares paired realmGet$/realmSet$ accessors for a stored file upload record, which Realm reads
 * and writes through this contract. It holds a string id and int status, progress, sequence and
 * error type. It also holds strings for the file name, original URI, processed path, MIME type,
 * origin, key and usage type. Optional size and media limits and dimensions are included, along
 * with links to a medium and a file attachment model.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;

public interface ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$progressPercentage();
    public void realmSet$progressPercentage(int value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$originalFileUri();
    public void realmSet$originalFileUri(String value);
    public String realmGet$processedFilePath();
    public void realmSet$processedFilePath(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$origin();
    public void realmSet$origin(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * These limits and media dimensions use boxed Integer and Long, so each can be null, unlike
     * the primitive int status, progress, sequence and error type.
     */
    public Integer realmGet$maxPixelSize();
    public void realmSet$maxPixelSize(Integer value);
    public Long realmGet$maxFileSize();
    public void realmSet$maxFileSize(Long value);
    public Integer realmGet$mediaWidth();
    public void realmSet$mediaWidth(Integer value);
    public Integer realmGet$mediaHeight();
    public void realmSet$mediaHeight(Integer value);
    public Long realmGet$mediaDuration();
    public void realmSet$mediaDuration(Long value);
    public int realmGet$errorType();
    public void realmSet$errorType(int value);
    public String realmGet$usageTypeString();
    public void realmSet$usageTypeString(String value);
    /**
     * Medium and file attachment are links to other model objects, not copied values.
     */
    public MediumRealmModel realmGet$medium();
    public void realmSet$medium(MediumRealmModel value);
    public FileAttachmentRealmModel realmGet$fileAttachment();
    public void realmSet$fileAttachment(FileAttachmentRealmModel value);
}
