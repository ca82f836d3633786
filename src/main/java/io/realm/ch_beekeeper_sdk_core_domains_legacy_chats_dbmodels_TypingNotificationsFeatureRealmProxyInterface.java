package io.realm;

import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;

/**
 * Interface with getters and setters, which exposes generated proxy methods.
 */
public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxyInterface {
    /**
     * Exposes the generated proxy accessors for the typing notification flag and its linked
     * channel credentials.
     */
    public boolean realmGet$isEnabled();
    public void realmSet$isEnabled(boolean value);
    public ChannelCredentialsRealmModel realmGet$channelCredentials();
    public void realmSet$channelCredentials(ChannelCredentialsRealmModel value);
}
