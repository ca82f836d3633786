/*
 * Unlike the message itself, messageId and conversationId here are boxed Integer values, so a
 * translation record can be stored with either id left null. The remaining three fields are
 * nullable strings.
 */
package io.realm;

/**
 * Interface with getters and setters, which exposes generated proxy methods.
 */
public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxyInterface {
    public Integer realmGet$messageId();
    public void realmSet$messageId(Integer value);
    public Integer realmGet$conversationId();
    public void realmSet$conversationId(Integer value);
    public String realmGet$originalLanguage();
    public void realmSet$originalLanguage(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
