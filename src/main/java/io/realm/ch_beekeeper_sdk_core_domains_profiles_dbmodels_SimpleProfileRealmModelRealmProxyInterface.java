/*
 * Declares paired getters and setters for a smaller set of fields than the full profile accessors:
 * an id, display and name strings, an avatar string, a long cacheTimestamp and two primitive
 * boolean flags.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$displayNameShort();
    public void realmSet$displayNameShort(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public boolean realmGet$isSuspended();
    public void realmSet$isSuspended(boolean value);
    /**
     * isDeleted appears here but not on the full profile accessors, and as a primitive boolean it
     * is never null.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
