/*
 * Declares get and set accessors for a stored group chat membership, which links a group chat id
 * to a user id and carries a serialized role and permission flags.
 */
package io.realm;

public interface ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$groupChatId();
    public void realmSet$groupChatId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$serializedRole();
    public void realmSet$serializedRole(String value);
    /**
     * The three permission flags are primitive booleans, so each holds true or false and is never
     * null.
     */
    public boolean realmGet$canRevokeAdmin();
    public void realmSet$canRevokeAdmin(boolean value);
    public boolean realmGet$canGrantAdmin();
    public void realmSet$canGrantAdmin(boolean value);
    public boolean realmGet$canRemove();
    public void realmSet$canRemove(boolean value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
