/*
 * Declares paired realmGet$/realmSet$ accessors for a stored file download. It covers tag, URL,
 * file name, MIME type, progress percentage, a long download manager id, and a state kept as an
 * int.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxyInterface {
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public int realmGet$downloadProgressPercentage();
    public void realmSet$downloadProgressPercentage(int value);
    public long realmGet$downloadManagerId();
    public void realmSet$downloadManagerId(long value);
    /**
     * The state is stored as a plain int, not as an enum type.
     */
    public int realmGet$serializedState();
    public void realmSet$serializedState(int value);
}
