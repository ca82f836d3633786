/*
 * Lists paired realmGet$ and realmSet$ accessors for each stored field of a notification model,
 * giving Realm one interface through which to read and write those values.
 */
package io.realm;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Date is an object reference and so may be null, unlike the primitive id and cacheTimestamp.
     */
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public boolean realmGet$isOpened();
    public void realmSet$isOpened(boolean value);
    public String realmGet$uriString();
    public void realmSet$uriString(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$categoryString();
    public void realmSet$categoryString(String value);
    public String realmGet$notificationTypeString();
    public void realmSet$notificationTypeString(String value);
    /**
     * The boxed Boolean allows null as a third state besides true and false, unlike the primitive
     * isOpened flag.
     */
    public Boolean realmGet$inApp();
    public void realmSet$inApp(Boolean value);
    public String realmGet$profile();
    public void realmSet$profile(String value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
