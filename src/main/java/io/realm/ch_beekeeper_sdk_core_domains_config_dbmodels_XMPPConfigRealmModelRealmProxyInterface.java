/*
 * Declares paired realmGet$/realmSet$ accessors through which Realm reads and writes a stored XMPP
 * config. It covers an int id, host, port, domain, two JID pattern strings, a username and a
 * secret.
 */
package io.realm;

public interface ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxyInterface {
    public int realmGet$singleInstanceDummyId();
    public void realmSet$singleInstanceDummyId(int value);
    public String realmGet$host();
    public void realmSet$host(String value);
    public String realmGet$jidPattern();
    public void realmSet$jidPattern(String value);
    public String realmGet$mucLightJidPattern();
    public void realmSet$mucLightJidPattern(String value);
    /**
     * Port is a primitive int, so it can never be null.
     */
    public int realmGet$port();
    public void realmSet$port(int value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$secret();
    public void realmSet$secret(String value);
    public String realmGet$xmppDomain();
    public void realmSet$xmppDomain(String value);
}
