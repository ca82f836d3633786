/*
 * Declares accessors for an int id and two String fields, stateId and text, which have the same
 * names and types as fields on the comment accessors.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
