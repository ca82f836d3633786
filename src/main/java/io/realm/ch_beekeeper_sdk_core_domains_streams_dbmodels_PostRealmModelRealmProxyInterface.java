/*
 * Declares paired getters and setters for each stored field of a stream post. The fields cover
 * counts, flags, dates, text and HTML, author display data, labels, poll options, attachments,
 * mentions, permitted operations and language details. Scalars use primitive types and dates use
 * java.util.Date. To-many relations use RealmList and to-one relations use a single model
 * reference, so a class implementing this exposes the whole stored post through these methods.
 */
package io.realm;

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;

import java.util.Date;

/**
 * Silences every compiler warning for this interface.
 */
@SuppressWarnings("all")
public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxyInterface {
    /**
     * Ids and counters are primitive int, so they can never be null; an absent value has to be
     * stored as a number such as zero.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$streamId();
    public void realmSet$streamId(int value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public int realmGet$voteCount();
    public void realmSet$voteCount(int value);
    /**
     * Flags are primitive boolean, so each holds only true or false, with no unknown state.
     */
    public boolean realmGet$isSubscribedByUser();
    public void realmSet$isSubscribedByUser(boolean value);
    /**
     * Unlike the int and boolean fields, Date fields are object references, so null can be passed
     * to their setters.
     */
    public Date realmGet$scheduledAt();
    public void realmSet$scheduledAt(Date value);
    public String realmGet$displayNameExtension();
    public void realmSet$displayNameExtension(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public boolean realmGet$isReportedByUser();
    public void realmSet$isReportedByUser(boolean value);
    public Date realmGet$edited();
    public void realmSet$edited(Date value);
    public boolean realmGet$isHtml();
    public void realmSet$isHtml(boolean value);
    public boolean realmGet$isVoted();
    public void realmSet$isVoted(boolean value);
    /**
     * Stored as a long rather than a Date; this interface does not fix its unit.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public int realmGet$commentCount();
    public void realmSet$commentCount(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public String realmGet$html();
    public void realmSet$html(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    /**
     * Media, files, links, options and mentions are to-many links held in RealmList, while labels
     * below is a list of plain strings.
     */
    public RealmList<MediumRealmModel> realmGet$media();
    public void realmSet$media(RealmList<MediumRealmModel> value);
    public RealmList<FileAttachmentRealmModel> realmGet$files();
    public void realmSet$files(RealmList<FileAttachmentRealmModel> value);
    public RealmList<LinkRealmModel> realmGet$links();
    public void realmSet$links(RealmList<LinkRealmModel> value);
    public RealmList<PollOptionRealmModel> realmGet$options();
    public void realmSet$options(RealmList<PollOptionRealmModel> value);
    public RealmList<String> realmGet$labels();
    public void realmSet$labels(RealmList<String> value);
    /**
     * A single String kept beside the labels list; nothing here ties the two together, so code
     * that changes labels decides whether to update this too.
     */
    public String realmGet$lowerCaseLabels();
    public void realmSet$lowerCaseLabels(String value);
    public RealmList<StreamMentionRealmModel> realmGet$mentionDetails();
    public void realmSet$mentionDetails(RealmList<StreamMentionRealmModel> value);
    public int realmGet$digest();
    public void realmSet$digest(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$isLocked();
    public void realmSet$isLocked(boolean value);
    public boolean realmGet$isSticky();
    public void realmSet$isSticky(boolean value);
    public boolean realmGet$isLikedByUser();
    public void realmSet$isLikedByUser(boolean value);
    public int realmGet$likeCount();
    public void realmSet$likeCount(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$stateId();
    public void realmSet$stateId(String value);
    /**
     * Operations and language information are single to-one references rather than lists, and as
     * objects they may be null.
     */
    public HATEOASOperationsRealmModel realmGet$operations();
    public void realmSet$operations(HATEOASOperationsRealmModel value);
    public boolean realmGet$isReportable();
    public void realmSet$isReportable(boolean value);
    public LanguageInformationRealmModel realmGet$languageInformation();
    public void realmSet$languageInformation(LanguageInformationRealmModel value);
}
