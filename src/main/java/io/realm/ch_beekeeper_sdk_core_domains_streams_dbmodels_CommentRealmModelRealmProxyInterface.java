/*
 * Declares a getter and setter pair for each stored comment field: int ids, text and author
 * strings, two Dates, several primitive boolean flags, a long cacheTimestamp, a RealmList of
 * StreamMentionRealmModel entries and one linked LanguageInformationRealmModel.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * postId is a plain int, not an object link, so the related record is referred to by that
     * number alone.
     */
    public int realmGet$postId();
    public void realmSet$postId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public Date realmGet$edited();
    public void realmSet$edited(Date value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * The setter replaces the RealmList as a whole, and its entries are StreamMentionRealmModel
     * objects.
     */
    public RealmList<StreamMentionRealmModel> realmGet$mentionDetails();
    public void realmSet$mentionDetails(RealmList<StreamMentionRealmModel> value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    /**
     * A to-one link to LanguageInformationRealmModel, which as an object type may be null, unlike
     * the primitive boolean flags that follow.
     */
    public LanguageInformationRealmModel realmGet$languageInformation();
    public void realmSet$languageInformation(LanguageInformationRealmModel value);
    public boolean realmGet$isLikedByUser();
    public void realmSet$isLikedByUser(boolean value);
    public boolean realmGet$isPostedByUser();
    public void realmSet$isPostedByUser(boolean value);
    public boolean realmGet$isReportedByUser();
    public void realmSet$isReportedByUser(boolean value);
    /**
     * These display strings and the avatar are stored on the comment itself, beside userId, rather
     * than read through a linked profile object.
     */
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public boolean realmGet$isReportable();
    public void realmSet$isReportable(boolean value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
}
