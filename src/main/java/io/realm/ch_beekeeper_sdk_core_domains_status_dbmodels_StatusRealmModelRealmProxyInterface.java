/*
 * Declares accessors for three int fields, a long cacheTimestamp and two to-one links, one to an
 * UpdateRealmModel and one to an AnnouncementRealmModel.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel;

public interface ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unreadMessages();
    public void realmSet$unreadMessages(int value);
    public int realmGet$notifications();
    public void realmSet$notifications(int value);
    /**
     * The two link getters return object references, so either may be null, whereas the int
     * counters always hold a number.
     */
    public UpdateRealmModel realmGet$update();
    public void realmSet$update(UpdateRealmModel value);
    public AnnouncementRealmModel realmGet$announcement();
    public void realmSet$announcement(AnnouncementRealmModel value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
