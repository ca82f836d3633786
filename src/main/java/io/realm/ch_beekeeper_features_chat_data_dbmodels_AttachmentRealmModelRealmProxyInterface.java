/*
 * Declares a matching get and set accessor for each stored field of an attachment record. Most
 * fields are plain values, but the version list links to other Realm objects.
 */
package io.realm;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentVersionRealmModel;

public interface ch_beekeeper_features_chat_data_dbmodels_AttachmentRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$usageTypeString();
    public void realmSet$usageTypeString(String value);
    /**
     * Versions are held as a RealmList of version models, so an attachment links to a list of
     * related objects rather than embedding them.
     */
    public RealmList<AttachmentVersionRealmModel> realmGet$versions();
    public void realmSet$versions(RealmList<AttachmentVersionRealmModel> value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Size, width, height and duration use boxed types, so each can be null, while the primitive
     * int id cannot.
     */
    public Long realmGet$size();
    public void realmSet$size(Long value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public Integer realmGet$width();
    public void realmSet$width(Integer value);
    public Integer realmGet$height();
    public void realmSet$height(Integer value);
    public Long realmGet$duration();
    public void realmSet$duration(Long value);
}
