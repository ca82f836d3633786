/*
 * Declares paired realmGet$/realmSet$ accessors for a stored file attachment. It covers an int id,
 * name, URL, media type, usage type string and an uploading flag.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Size uses a boxed Long, so unlike the int id it can hold null.
     */
    public Long realmGet$size();
    public void realmSet$size(Long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$usageTypeString();
    public void realmSet$usageTypeString(String value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
}
