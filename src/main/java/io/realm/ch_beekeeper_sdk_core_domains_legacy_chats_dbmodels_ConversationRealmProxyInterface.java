/*
 * Declares the paired read and write accessors that Realm uses for a stored conversation record.
 * Each persisted field has one realmGet$ method that returns its current value and one realmSet$
 * method that replaces it. On a managed object these calls read and write the database directly,
 * so the setters must run inside a Realm write transaction. Primitive fields such as id, isUnread,
 * isMuted and cacheTimestamp can never hold null. The String, Date, features and chatMarkers
 * fields can.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker;

import java.util.Date;

public interface ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$snippet();
    public void realmSet$snippet(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public boolean realmGet$isAdmin();
    public void realmSet$isAdmin(boolean value);
    public boolean realmGet$isUnread();
    public void realmSet$isUnread(boolean value);
    public String realmGet$conversationType();
    public void realmSet$conversationType(String value);
    public String realmGet$folder();
    public void realmSet$folder(String value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public String realmGet$profile();
    public void realmSet$profile(String value);
    public Date realmGet$modified();
    public void realmSet$modified(Date value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public ConversationFeatures realmGet$features();
    public void realmSet$features(ConversationFeatures value);
    public boolean realmGet$isMuted();
    public void realmSet$isMuted(boolean value);
    public Date realmGet$mutedUntil();
    public void realmSet$mutedUntil(Date value);
    /**
     * The chat markers are a RealmList of linked ChatMarker objects. On a managed conversation
     * this getter returns a live list bound to the open Realm, not a detached copy.
     */
    public RealmList<ChatMarker> realmGet$chatMarkers();
    public void realmSet$chatMarkers(RealmList<ChatMarker> value);
}
