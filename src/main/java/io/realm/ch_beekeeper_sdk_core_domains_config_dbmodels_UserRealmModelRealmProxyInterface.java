/*
 * Declares paired realmGet$/realmSet$ accessors for each field of a stored user record. The fields
 * are a long cache timestamp, an int id, contact and naming strings, a role and an id string.
 * There are also two login dates and a list of profile fields. Realm reads and writes the record
 * through this one contract.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxyInterface {
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public int realmGet$singleInstanceDummyId();
    public void realmSet$singleInstanceDummyId(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Date is a reference type, so these accessors can pass null, unlike the primitive long and
     * int accessors above.
     */
    public Date realmGet$firstLogin();
    public void realmSet$firstLogin(Date value);
    public Date realmGet$lastLogin();
    public void realmSet$lastLogin(Date value);
    /**
     * Custom fields are a RealmList of profile field models, which is a to-many link.
     */
    public RealmList<ProfileFieldRealmModel> realmGet$customFields();
    public void realmSet$customFields(RealmList<ProfileFieldRealmModel> value);
}
