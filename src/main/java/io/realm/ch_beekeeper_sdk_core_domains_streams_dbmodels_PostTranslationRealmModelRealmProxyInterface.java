/*
 * Declares getter and setter pairs for the stored fields of a post translation: an int id, a state
 * id, and title, text and HTML strings.
 */
package io.realm;

@SuppressWarnings("all")
public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$html();
    public void realmSet$html(String value);
}
