/*
 * Declares paired getters and setters for each stored field of a post draft. The fields are scalar
 * identifiers, text and title, plus lists of media wrappers, label strings, mentions and poll
 * options. Realm reads and writes these fields through the pairs.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;

/**
 * Silences every compiler warning for this interface.
 */
@SuppressWarnings("all")
public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public int realmGet$streamId();
    public void realmSet$streamId(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * The interface has no per-item methods, so entries are added or removed on the RealmList a
     * getter returns, or by passing a whole replacement list to the setter.
     */
    public RealmList<MediumWrapperRealmModel> realmGet$mediumWrappers();
    public void realmSet$mediumWrappers(RealmList<MediumWrapperRealmModel> value);
    public RealmList<String> realmGet$labels();
    public void realmSet$labels(RealmList<String> value);
    public RealmList<StreamMentionRealmModel> realmGet$mentionDetails();
    public void realmSet$mentionDetails(RealmList<StreamMentionRealmModel> value);
    public RealmList<PollOptionRealmModel> realmGet$options();
    public void realmSet$options(RealmList<PollOptionRealmModel> value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
