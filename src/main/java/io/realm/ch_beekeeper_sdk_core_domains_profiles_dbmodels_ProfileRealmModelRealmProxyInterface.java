/*
 * Declares a read and a write accessor for each stored field, and every realmGet$ returns the same
 * type that its realmSet$ partner accepts, so a change to a field's type must be made in both
 * methods. The fields mix plain values, Dates, one linked MediumRealmModel and a RealmList of
 * ProfileFieldRealmModel entries.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$displayNameShort();
    public void realmSet$displayNameShort(String value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * Holds a single MediumRealmModel reference, and because it is an object type it can be null.
     */
    public MediumRealmModel realmGet$avatarVersions();
    public void realmSet$avatarVersions(MediumRealmModel value);
    public String realmGet$realUserId();
    public void realmSet$realUserId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * This is a boxed Boolean, unlike isBot and isSuspended, so null is a third state beside true
     * and false, and callers must check for null before unboxing.
     */
    public Boolean realmGet$isManagedByMe();
    public void realmSet$isManagedByMe(Boolean value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public Date realmGet$used();
    public void realmSet$used(Date value);
    /**
     * The three totals use Integer and so may be null, while sortOrder is a primitive int that
     * always holds a number.
     */
    public Integer realmGet$totalLikes();
    public void realmSet$totalLikes(Integer value);
    public Integer realmGet$totalPosts();
    public void realmSet$totalPosts(Integer value);
    public Integer realmGet$totalComments();
    public void realmSet$totalComments(Integer value);
    public boolean realmGet$isBot();
    public void realmSet$isBot(boolean value);
    public boolean realmGet$isSuspended();
    public void realmSet$isSuspended(boolean value);
    /**
     * A to-many relation held as a RealmList, and the setter replaces the whole list rather than
     * adding single entries.
     */
    public RealmList<ProfileFieldRealmModel> realmGet$customFields();
    public void realmSet$customFields(RealmList<ProfileFieldRealmModel> value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
