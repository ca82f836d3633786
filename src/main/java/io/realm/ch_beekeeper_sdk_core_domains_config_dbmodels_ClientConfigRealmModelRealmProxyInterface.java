/*
 * Declares paired realmGet$/realmSet$ accessors for each stored field of a client configuration
 * record. Realm reads and writes the record through this one contract: a long cache timestamp, an
 * int id, three linked model objects, and a string of serialized user tracking properties.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel;

public interface ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxyInterface {
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public int realmGet$singleInstanceDummyId();
    public void realmSet$singleInstanceDummyId(int value);
    /**
     * These three pairs take and return other model objects, so they hold links to records rather
     * than plain values.
     */
    public ChannelCredentialsRealmModel realmGet$channelCredentials();
    public void realmSet$channelCredentials(ChannelCredentialsRealmModel value);
    public UserRealmModel realmGet$user();
    public void realmSet$user(UserRealmModel value);
    public XMPPConfigRealmModel realmGet$xmppConfig();
    public void realmSet$xmppConfig(XMPPConfigRealmModel value);
    public String realmGet$serializedUserTrackingProperties();
    public void realmSet$serializedUserTrackingProperties(String value);
}
