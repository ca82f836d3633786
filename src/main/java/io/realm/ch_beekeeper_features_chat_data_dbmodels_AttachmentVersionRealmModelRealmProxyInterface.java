/*
 * Declares get and set accessors for a stored attachment version's dimensions, URL and name. Width
 * and height are primitive ints, so they cannot be null.
 */
package io.realm;

public interface ch_beekeeper_features_chat_data_dbmodels_AttachmentVersionRealmModelRealmProxyInterface {
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
