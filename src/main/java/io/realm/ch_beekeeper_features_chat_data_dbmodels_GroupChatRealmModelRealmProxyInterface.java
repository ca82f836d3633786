/*
 * Declares get and set accessors for a stored group chat: its id, its display fields (title,
 * description, avatar and badge icon URL) and flags for the actions that are allowed.
 */
package io.realm;

public interface ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$badgeIconUrl();
    public void realmSet$badgeIconUrl(String value);
    /**
     * Each can-flag is a primitive boolean, so it cannot be null, while every String field here
     * can be.
     */
    public boolean realmGet$canLeave();
    public void realmSet$canLeave(boolean value);
    public boolean realmGet$canAddMember();
    public void realmSet$canAddMember(boolean value);
    public boolean realmGet$canUpdateTitle();
    public void realmSet$canUpdateTitle(boolean value);
    public boolean realmGet$canUpdateDescription();
    public void realmSet$canUpdateDescription(boolean value);
    public boolean realmGet$canUpdateAvatar();
    public void realmSet$canUpdateAvatar(boolean value);
    /**
     * The cache timestamp is a primitive long, so unlike the String fields it cannot be null.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
