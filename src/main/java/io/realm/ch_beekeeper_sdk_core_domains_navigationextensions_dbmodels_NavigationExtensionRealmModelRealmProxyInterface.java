/*
 * Defines the accessor contract for a navigation extension model stored with Realm. Each field has
 * a realmGet$ and realmSet$ method, so callers reach the stored values only through these pairs.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;

public interface ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The primitive int cannot be null, so a position always has some numeric value.
     */
    public int realmGet$localPosition();
    public void realmSet$localPosition(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$isInApp();
    public void realmSet$isInApp(boolean value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * This field holds another Realm model object rather than a plain value, which links a
     * navigation extension to a stored file attachment.
     */
    public FileAttachmentRealmModel realmGet$file();
    public void realmSet$file(FileAttachmentRealmModel value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * The primitive long cannot be null, unlike the String fields around it.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public String realmGet$trackingType();
    public void realmSet$trackingType(String value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
}
