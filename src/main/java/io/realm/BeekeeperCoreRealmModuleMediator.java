/*
 * Sends each per-class operation of a Realm schema of 62 model classes to the proxy class that
 * handles that model, so Realm can work with the whole module through this one object. Most
 * methods compare the given Class against the same fixed list, in the same package-grouped order,
 * and forward to the matching proxy's static method. For a managed object, the Class is first
 * taken from the proxy's superclass. A class that matches nothing ends in
 * getMissingProxyClassException, except in hasPrimaryKeyImpl, which returns false. MODEL_CLASSES,
 * the schema map, the two name lookups and the primary-key test describe the schema; newInstance,
 * copyOrUpdate, the insert variants, the JSON readers and createDetachedCopy move objects into and
 * out of it. The only state is the immutable MODEL_CLASSES set, built once at class load;
 * newInstance also borrows the object context of BaseRealm for the length of one construction.
 */
package io.realm;

import android.util.JsonReader;
import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel;
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction;
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker;
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel;
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel;
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel;
import ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel;
import ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel;
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel;
import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Acts as the single lookup table between each persisted model class, its simple name and its
 * proxy for this module. Every dispatch method below repeats the same 62 entries. A model class
 * added to or taken out of the schema therefore has to change in every chain as well as in
 * MODEL_CLASSES. A chain without the class sends it to getMissingProxyClassException, or to false
 * in hasPrimaryKeyImpl.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of the 62 model classes in this schema, returned as-is by getModelClasses. It
     * is filled by the static block below when the class first loads and never changes afterwards,
     * so threads reading it later see the complete set without further synchronisation.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 62 is only a capacity hint. HashSet rounds it up to a 64-bucket table whose 0.75
        // load factor holds 48 entries, so the table grows once while the 62 classes are added. A
        // duplicate add would be dropped silently, so the set holds 62 classes only while each
        // class appears once below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(62);
        // Status package, three classes, all reported as keyed by hasPrimaryKeyImpl. Order means
        // nothing to the set, but every dispatch chain in this mediator follows this same order,
        // which makes a given class easy to find across methods.
        modelClasses.add(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class);
        // Shared package, three classes; hasPrimaryKeyImpl lists all three as having a primary
        // key.
        modelClasses.add(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class);
        // Navigation-extension and notification models, one class each; both report a primary key
        // through hasPrimaryKeyImpl.
        modelClasses.add(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class);
        // Profiles package, four classes. DropdownOptionRealmModel and ProfileFieldRealmModel are
        // absent from hasPrimaryKeyImpl, while SimpleProfileRealmModel and ProfileRealmModel are
        // present, so only the last two report a primary key.
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class);
        // Streams package, eleven classes, from this line through CommentTranslationRealmModel.
        // Seven report a primary key; StreamMentionRealmModel, PollOptionRealmModel,
        // StreamSelfRealmModel and LanguageInformationRealmModel do not.
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class);
        // Files package, six classes. MediumProgressRealmModel and MediumVersionRealmModel are the
        // two without a primary key; FileDownload, FileAttachment, FileUpload and Medium report
        // one.
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class);
        // The single videos model, reported as keyed by hasPrimaryKeyImpl.
        modelClasses.add(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class);
        // Start of the legacy chat models. They run to PendingMessage and make up 26 of the 62
        // entries; MessageTranslation itself is keyed.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class);
        // Five addon models on this and the next four lines; none of them appears in
        // hasPrimaryKeyImpl, so all five report no primary key.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class);
        // Action models from the actions sub-package. ArchiveConversationAction is the only class
        // in either addons package that hasPrimaryKeyImpl lists; ActionWrapper and
        // SendMessageAction are not listed.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class);
        // The remaining five addon models, InputOptionsOption through AddonWrapper, all without a
        // primary key.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class);
        // MessageReceipt, MessageInfo and ChatMarker all report a primary key; ChatMarker comes
        // from its own chatmarkers package.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class);
        // Conversation through PendingMessage, nine classes. Conversation, ConversationMember,
        // Message and PendingMessage are keyed. TypingNotificationsFeature, ConversationFeature,
        // ConversationFeatures, ConversationMention and ConversationMemberUser are not.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class);
        // Config package, four classes; ChannelCredentialsRealmModel is the only one of them
        // without a primary key.
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class);
        // The push-notification model and HATEOASOperationsRealmModel close the list. Neither
        // reports a primary key, and HATEOASOperationsRealmModel is the only entry outside the
        // domains packages.
        modelClasses.add(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class);
        // Wrapped so that the set handed out by getModelClasses rejects add, remove and clear with
        // UnsupportedOperationException. Once the block ends, the HashSet behind it is reachable
        // only through this view.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds, for each of the 62 classes, the object schema its proxy expects, keyed by model
     * class. A new map is created on every call, so a caller may change the returned map without
     * affecting later calls. The OsObjectSchemaInfo values are taken from each proxy's
     * getExpectedObjectSchemaInfo.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same 62 capacity hint as MODEL_CLASSES. The map ends with one entry per class in that
        // set, because each put below uses a different class as key.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(62);
        // Each entry pairs a model class with the proxy that also serves that class in
        // createColumnInfo, newInstance and the write methods. The schema described here and the
        // objects created later therefore come from one proxy per class.
        infoMap.put(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // Shared-package entries begin here. As with every put in this method, a repeated key
        // would replace the earlier value and leave the map with fewer than 62 entries.
        infoMap.put(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // Each proxy name is the model's package path and class name joined by underscores,
        // followed by RealmProxy. That pattern is visible in every put of this method and makes
        // the partner of any model class easy to locate.
        infoMap.put(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class, ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class, ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // ProfileRealmModel gets its own entry, separate from SimpleProfileRealmModel on the
        // previous line; the two are distinct keys with distinct proxies.
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // PostRealmModel is the 22nd of the 62 puts. Put order has no effect on a HashMap; the
        // order only mirrors MODEL_CLASSES.
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class, ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // From here to PendingMessage the entries cover the 26 legacy chat classes, whose proxy
        // names carry legacy_chats from the package path.
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.getExpectedObjectSchemaInfo());
        // The three action classes keep their actions sub-package in the proxy name.
        // ArchiveConversationAction's proxy name therefore differs from every plain addon proxy,
        // even though both packages sit under addons.
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.getExpectedObjectSchemaInfo());
        // Conversation shares its name prefix with five other classes in this list. Map keys
        // compare class objects, not names, so each of the six gets its own entry.
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.getExpectedObjectSchemaInfo());
        // Config entries start here: four classes, ending with XMPPConfigRealmModel.
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class, ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The one class outside the domains packages; its proxy name starts with the client DTO
        // path instead.
        infoMap.put(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class, ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the freshly built map with all 62 entries, never a shared instance.
        return infoMap;
    }


    /**
     * Creates the column-index information for one model class from the schema in schemaInfo, by
     * forwarding schemaInfo to that class's proxy. Each test here is a separate if with its own
     * return rather than an else-if; the effect is the same because every branch returns. A class
     * that passes checkClass but matches none of the 62 tests reaches the throw at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the inherited class check before any comparison, so a class rejected there never
        // reaches the chain.
        checkClass(clazz);

        // First of 62 tests. The match uses equals, so a proxy subclass of StatusRealmModel does
        // not match here; callers must pass the model class itself.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // NavigationExtensionRealmModel is the 7th test. Every failed test costs one equals call,
        // so classes late in the chain take more comparisons than early ones.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // ProfileRealmModel follows SimpleProfileRealmModel. equals compares class identity, so
        // names that share a suffix never match each other's branch.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // StreamRealmModel is the 16th test; schemaInfo is passed on unchanged, just as in every
        // other branch.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Matches only the exact PostRealmModel class; PostDraftRealmModel and
        // PostTranslationRealmModel have their own branches and proxies.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // First of the 26 legacy chat branches. The fully qualified MessageTranslation here is the
        // same class as the imported short name used in other methods.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        // ArchiveConversationAction is the only keyed class among the addon and action models, yet
        // it gets its column info the same way as the unkeyed ones. The primary-key question is
        // answered separately, by hasPrimaryKeyImpl.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        // AddonWrapper is the last branch from the addons package.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.createColumnInfo(schemaInfo);
        }
        // Message is the 55th test. A PendingMessage class does not stop here because equals is
        // exact; it reaches its own branch on the next test.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        // From here on the tests use the imported short names. ChannelCredentialsRealmModel.class
        // and its fully qualified form name the same class, so these comparisons behave exactly
        // like the ones above.
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ClientConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(XMPPConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // HATEOASOperationsRealmModel is the 62nd and last test, so it is the lookup that takes
        // the most comparisons in this chain.
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when no test matched; for an unknown class that happens after 62 equals
        // calls.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to the simple name that getClazzImpl maps back to the same class; the two
     * methods must stay exact inverses. For example, StatusRealmModel.class gives
     * "StatusRealmModel", and "StatusRealmModel" gives StatusRealmModel.class. Each name is a
     * literal equal to the class's Java simple name, and the 62 literals are all different.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The chain compares with equals, so a managed proxy class must be turned into its model
        // class before it is passed in; otherwise it falls through to the exception.
        if (clazz.equals(StatusRealmModel.class)) {
            // Each literal matches the Java simple name of the class tested in the same branch,
            // with no package part added.
            return "StatusRealmModel";
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return "UpdateRealmModel";
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return "AnnouncementRealmModel";
        } else if (clazz.equals(DraftRealmModel.class)) {
            return "DraftRealmModel";
        } else if (clazz.equals(SyncRealmModel.class)) {
            return "SyncRealmModel";
        } else if (clazz.equals(LinkRealmModel.class)) {
            return "LinkRealmModel";
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            // Returns the full simple name; no branch shortens a name or prefixes it with a
            // package part.
            return "NavigationExtensionRealmModel";
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return "NotificationRealmModel";
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return "DropdownOptionRealmModel";
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return "ProfileFieldRealmModel";
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return "SimpleProfileRealmModel";
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return "ProfileRealmModel";
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            // "MediumWrapperRealmModel" and "MediumRealmModel" further down are kept whole, so
            // getClazzImpl can tell them apart by exact match.
            return "MediumWrapperRealmModel";
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return "PostDraftRealmModel";
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return "StreamMentionRealmModel";
        } else if (clazz.equals(StreamRealmModel.class)) {
            return "StreamRealmModel";
        } else if (clazz.equals(CommentRealmModel.class)) {
            return "CommentRealmModel";
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return "PollOptionRealmModel";
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return "PostTranslationRealmModel";
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return "StreamSelfRealmModel";
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return "LanguageInformationRealmModel";
        } else if (clazz.equals(PostRealmModel.class)) {
            // Post, PostDraft and PostTranslation return three different strings, so each one
            // round-trips through getClazzImpl to its own class.
            return "PostRealmModel";
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return "CommentTranslationRealmModel";
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return "FileDownloadRealmModel";
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return "MediumProgressRealmModel";
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return "MediumVersionRealmModel";
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return "FileAttachmentRealmModel";
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return "FileUploadRealmModel";
        } else if (clazz.equals(MediumRealmModel.class)) {
            return "MediumRealmModel";
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return "VideoPlaybackPositionRealmModel";
        } else if (clazz.equals(MessageTranslation.class)) {
            // Legacy chat names lack the RealmModel suffix because the classes themselves are
            // named without it, for example "MessageTranslation".
            return "MessageTranslation";
        } else if (clazz.equals(ProgressAddon.class)) {
            return "ProgressAddon";
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return "HighlightLastMessageAddon";
        } else if (clazz.equals(DisableInputAddon.class)) {
            return "DisableInputAddon";
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return "NextMessageParametersAddon";
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return "AwaitIncomingMessageAddon";
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            // Simple names carry no package, so ArchiveConversationAction from the actions
            // sub-package returns just its class name. No other class here has that simple name,
            // which keeps the reverse lookup unambiguous.
            return "ArchiveConversationAction";
        } else if (clazz.equals(ActionWrapper.class)) {
            return "ActionWrapper";
        } else if (clazz.equals(SendMessageAction.class)) {
            return "SendMessageAction";
        } else if (clazz.equals(InputOptionsOption.class)) {
            return "InputOptionsOption";
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return "InputOptionsAddon";
        } else if (clazz.equals(MentionsAddon.class)) {
            return "MentionsAddon";
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return "TextOnlyInputAddon";
        } else if (clazz.equals(AddonWrapper.class)) {
            return "AddonWrapper";
        } else if (clazz.equals(MessageReceipt.class)) {
            return "MessageReceipt";
        } else if (clazz.equals(MessageInfo.class)) {
            return "MessageInfo";
        } else if (clazz.equals(ChatMarker.class)) {
            // ChatMarker lives in its own chatmarkers package but, like every class here, its name
            // is returned without the package.
            return "ChatMarker";
        } else if (clazz.equals(Conversation.class)) {
            // "Conversation" is a prefix of five other names returned below. getClazzImpl compares
            // whole strings, so the shared prefix causes no mix-up.
            return "Conversation";
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return "TypingNotificationsFeature";
        } else if (clazz.equals(ConversationFeature.class)) {
            return "ConversationFeature";
        } else if (clazz.equals(ConversationFeatures.class)) {
            return "ConversationFeatures";
        } else if (clazz.equals(ConversationMember.class)) {
            return "ConversationMember";
        } else if (clazz.equals(ConversationMention.class)) {
            return "ConversationMention";
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return "ConversationMemberUser";
        } else if (clazz.equals(Message.class)) {
            // "Message" is also the tail of "PendingMessage"; exact matching keeps the two apart
            // in both directions.
            return "Message";
        } else if (clazz.equals(PendingMessage.class)) {
            return "PendingMessage";
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return "ChannelCredentialsRealmModel";
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return "ClientConfigRealmModel";
        } else if (clazz.equals(UserRealmModel.class)) {
            return "UserRealmModel";
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return "XMPPConfigRealmModel";
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return "PushNotificationRealmModel";
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // Last of the 62 names. A class that reaches the else below passed checkClass but is
            // not one of them.
            return "HATEOASOperationsRealmModel";
        } else {
            // Thrown instead of returning null, so callers never receive a null name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The reverse of getSimpleClassNameImpl: returns the model class whose simple name equals
     * className exactly. The comparison is case-sensitive and covers the whole string. For
     * example, "message" or "Messages" match nothing and end in the exception after all 62 tests.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Validates the name through the inherited check before any comparison.
        checkClassName(className);

        if (className.equals("StatusRealmModel")) {
            // Returns the model class literal, never a proxy class, so the result can be passed
            // straight to the other chains here, which compare with equals.
            return StatusRealmModel.class;
        } else if (className.equals("UpdateRealmModel")) {
            return UpdateRealmModel.class;
        } else if (className.equals("AnnouncementRealmModel")) {
            return AnnouncementRealmModel.class;
        } else if (className.equals("DraftRealmModel")) {
            return DraftRealmModel.class;
        } else if (className.equals("SyncRealmModel")) {
            return SyncRealmModel.class;
        } else if (className.equals("LinkRealmModel")) {
            return LinkRealmModel.class;
        } else if (className.equals("NavigationExtensionRealmModel")) {
            // Each skipped branch costs one String.equals call; "NavigationExtensionRealmModel"
            // matches on the 7th comparison.
            return NavigationExtensionRealmModel.class;
        } else if (className.equals("NotificationRealmModel")) {
            return NotificationRealmModel.class;
        } else if (className.equals("DropdownOptionRealmModel")) {
            return DropdownOptionRealmModel.class;
        } else if (className.equals("ProfileFieldRealmModel")) {
            return ProfileFieldRealmModel.class;
        } else if (className.equals("SimpleProfileRealmModel")) {
            return SimpleProfileRealmModel.class;
        } else if (className.equals("ProfileRealmModel")) {
            return ProfileRealmModel.class;
        } else if (className.equals("MediumWrapperRealmModel")) {
            return MediumWrapperRealmModel.class;
        } else if (className.equals("PostDraftRealmModel")) {
            return PostDraftRealmModel.class;
        } else if (className.equals("StreamMentionRealmModel")) {
            // "StreamMentionRealmModel" and "StreamRealmModel" are compared as whole strings, so
            // neither name is found by the other's branch.
            return StreamMentionRealmModel.class;
        } else if (className.equals("StreamRealmModel")) {
            return StreamRealmModel.class;
        } else if (className.equals("CommentRealmModel")) {
            return CommentRealmModel.class;
        } else if (className.equals("PollOptionRealmModel")) {
            return PollOptionRealmModel.class;
        } else if (className.equals("PostTranslationRealmModel")) {
            return PostTranslationRealmModel.class;
        } else if (className.equals("StreamSelfRealmModel")) {
            return StreamSelfRealmModel.class;
        } else if (className.equals("LanguageInformationRealmModel")) {
            return LanguageInformationRealmModel.class;
        } else if (className.equals("PostRealmModel")) {
            // "PostRealmModel" matches on the 22nd comparison. It never matches
            // "PostDraftRealmModel" or "PostTranslationRealmModel", because equals checks the
            // entire string.
            return PostRealmModel.class;
        } else if (className.equals("CommentTranslationRealmModel")) {
            return CommentTranslationRealmModel.class;
        } else if (className.equals("FileDownloadRealmModel")) {
            return FileDownloadRealmModel.class;
        } else if (className.equals("MediumProgressRealmModel")) {
            return MediumProgressRealmModel.class;
        } else if (className.equals("MediumVersionRealmModel")) {
            return MediumVersionRealmModel.class;
        } else if (className.equals("FileAttachmentRealmModel")) {
            return FileAttachmentRealmModel.class;
        } else if (className.equals("FileUploadRealmModel")) {
            return FileUploadRealmModel.class;
        } else if (className.equals("MediumRealmModel")) {
            // "MediumRealmModel" is matched exactly; "MediumVersionRealmModel" and
            // "MediumWrapperRealmModel" have their own earlier branches.
            return MediumRealmModel.class;
        } else if (className.equals("VideoPlaybackPositionRealmModel")) {
            return VideoPlaybackPositionRealmModel.class;
        } else if (className.equals("MessageTranslation")) {
            return MessageTranslation.class;
        } else if (className.equals("ProgressAddon")) {
            return ProgressAddon.class;
        } else if (className.equals("HighlightLastMessageAddon")) {
            return HighlightLastMessageAddon.class;
        } else if (className.equals("DisableInputAddon")) {
            return DisableInputAddon.class;
        } else if (className.equals("NextMessageParametersAddon")) {
            return NextMessageParametersAddon.class;
        } else if (className.equals("AwaitIncomingMessageAddon")) {
            return AwaitIncomingMessageAddon.class;
        } else if (className.equals("ArchiveConversationAction")) {
            // Only the simple name is looked up; the actions sub-package of this class does not
            // appear in the string.
            return ArchiveConversationAction.class;
        } else if (className.equals("ActionWrapper")) {
            return ActionWrapper.class;
        } else if (className.equals("SendMessageAction")) {
            return SendMessageAction.class;
        } else if (className.equals("InputOptionsOption")) {
            return InputOptionsOption.class;
        } else if (className.equals("InputOptionsAddon")) {
            return InputOptionsAddon.class;
        } else if (className.equals("MentionsAddon")) {
            return MentionsAddon.class;
        } else if (className.equals("TextOnlyInputAddon")) {
            return TextOnlyInputAddon.class;
        } else if (className.equals("AddonWrapper")) {
            return AddonWrapper.class;
        } else if (className.equals("MessageReceipt")) {
            return MessageReceipt.class;
        } else if (className.equals("MessageInfo")) {
            return MessageInfo.class;
        } else if (className.equals("ChatMarker")) {
            return ChatMarker.class;
        } else if (className.equals("Conversation")) {
            // "Conversation" must match exactly. "ConversationMember" and the other names that
            // start with it fall through to their own branches further down.
            return Conversation.class;
        } else if (className.equals("TypingNotificationsFeature")) {
            return TypingNotificationsFeature.class;
        } else if (className.equals("ConversationFeature")) {
            return ConversationFeature.class;
        } else if (className.equals("ConversationFeatures")) {
            return ConversationFeatures.class;
        } else if (className.equals("ConversationMember")) {
            return ConversationMember.class;
        } else if (className.equals("ConversationMention")) {
            return ConversationMention.class;
        } else if (className.equals("ConversationMemberUser")) {
            // "ConversationMemberUser" is tested after "ConversationMember". With exact matching,
            // the order of these two tests makes no difference to the result.
            return ConversationMemberUser.class;
        } else if (className.equals("Message")) {
            // "Message" does not match "PendingMessage", which is tested next. Case matters as
            // well, so "message" matches neither.
            return Message.class;
        } else if (className.equals("PendingMessage")) {
            return PendingMessage.class;
        } else if (className.equals("ChannelCredentialsRealmModel")) {
            return ChannelCredentialsRealmModel.class;
        } else if (className.equals("ClientConfigRealmModel")) {
            return ClientConfigRealmModel.class;
        } else if (className.equals("UserRealmModel")) {
            return UserRealmModel.class;
        } else if (className.equals("XMPPConfigRealmModel")) {
            return XMPPConfigRealmModel.class;
        } else if (className.equals("PushNotificationRealmModel")) {
            return PushNotificationRealmModel.class;
        } else if (className.equals("HATEOASOperationsRealmModel")) {
            // The 62nd and last name; a miss here means className names no class of this module.
            return HATEOASOperationsRealmModel.class;
        } else {
            // Never returns null: an unknown name always ends here, after all 62 comparisons have
            // failed.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether clazz has a primary key by testing it against the 34 keyed classes out of
     * the 62. The other 28 yield false. They include DropdownOptionRealmModel,
     * StreamMentionRealmModel, every addon and action model except ArchiveConversationAction,
     * ChannelCredentialsRealmModel, PushNotificationRealmModel and HATEOASOperationsRealmModel.
     * There is no checkClass and no exception here, so an unknown class also just returns false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom, unlike the equals tests elsewhere, also accepts subclasses, so a proxy
        // class of StatusRealmModel answers true just as StatusRealmModel.class does. The || chain
        // stops at the first true. For example, ConversationMember, 29th in this list, takes 29
        // checks, while an unkeyed class runs through all 34.
        return StatusRealmModel.class.isAssignableFrom(clazz)
                || UpdateRealmModel.class.isAssignableFrom(clazz)
                || AnnouncementRealmModel.class.isAssignableFrom(clazz)
                || DraftRealmModel.class.isAssignableFrom(clazz)
                || SyncRealmModel.class.isAssignableFrom(clazz)
                || LinkRealmModel.class.isAssignableFrom(clazz)
                || NavigationExtensionRealmModel.class.isAssignableFrom(clazz)
                || NotificationRealmModel.class.isAssignableFrom(clazz)
                || SimpleProfileRealmModel.class.isAssignableFrom(clazz)
                || ProfileRealmModel.class.isAssignableFrom(clazz)
                || MediumWrapperRealmModel.class.isAssignableFrom(clazz)
                || PostDraftRealmModel.class.isAssignableFrom(clazz)
                || StreamRealmModel.class.isAssignableFrom(clazz)
                || CommentRealmModel.class.isAssignableFrom(clazz)
                || PostTranslationRealmModel.class.isAssignableFrom(clazz)
                || PostRealmModel.class.isAssignableFrom(clazz)
                || CommentTranslationRealmModel.class.isAssignableFrom(clazz)
                || FileDownloadRealmModel.class.isAssignableFrom(clazz)
                || FileAttachmentRealmModel.class.isAssignableFrom(clazz)
                || FileUploadRealmModel.class.isAssignableFrom(clazz)
                || MediumRealmModel.class.isAssignableFrom(clazz)
                || VideoPlaybackPositionRealmModel.class.isAssignableFrom(clazz)
                || MessageTranslation.class.isAssignableFrom(clazz)
                || ArchiveConversationAction.class.isAssignableFrom(clazz)
                || MessageReceipt.class.isAssignableFrom(clazz)
                || MessageInfo.class.isAssignableFrom(clazz)
                || ChatMarker.class.isAssignableFrom(clazz)
                || Conversation.class.isAssignableFrom(clazz)
                || ConversationMember.class.isAssignableFrom(clazz)
                || Message.class.isAssignableFrom(clazz)
                || PendingMessage.class.isAssignableFrom(clazz)
                || ClientConfigRealmModel.class.isAssignableFrom(clazz)
                || UserRealmModel.class.isAssignableFrom(clazz)
                || XMPPConfigRealmModel.class.isAssignableFrom(clazz)
                ;
    }

    /**
     * Creates the proxy object for clazz, bound to an existing row. The realm, row, column info,
     * default-value flag and excluded fields are not passed to the proxy constructor. Instead they
     * are placed in the shared object context first and cleared again in the finally block,
     * whichever way the method leaves.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try, so the finally block always has a context object to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any constructor runs, so the values are in place
            // while the proxy is built. baseRealm arrives as Object and is cast here; a value that
            // is not a BaseRealm fails with ClassCastException inside the try, and the context is
            // still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is set, but still inside the try, so a rejected class
            // leaves no values behind in the context.
            checkClass(clazz);
    
            if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
                // clazz.cast returns the new proxy as E and cannot fail here, because the proxy's
                // superclass is StatusRealmModel and clazz equals that class.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
                // clazz must be the model class, not its proxy. A proxy class passed in fails
                // every equals test and reaches the exception, and the finally block still clears
                // the context.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
                // Each branch only calls the proxy's no-argument constructor; the realm, row and
                // column info for the object are available solely through the context set above.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
                // FileDownloadRealmModel is the 24th test. A match returns before any later class
                // is compared, and the finally block runs after the return value has been
                // computed.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
                // Legacy chat proxies start here; MessageTranslation is created the same way as
                // the stream and file models above.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class)) {
                // The acceptDefaultValue flag in the context applies to keyed and unkeyed classes
                // alike; this method never consults hasPrimaryKeyImpl.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
                // Conversation and the feature and member types after it each have their own
                // proxy; the name prefix they share has no effect on equals.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
                // Message is the 55th test; PendingMessage, tested next, gets a distinct proxy
                // type.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class)) {
                // HATEOASOperationsRealmModel is the 62nd test; reaching it means 61 equals calls
                // have already failed.
                return clazz.cast(new ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy());
            } else {
                // Thrown inside the try, so the context is cleared before the exception reaches
                // the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, including the throws above, so values set for one object never
            // carry over to the next newInstance call on the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy; every call yields the same
     * instance holding the 62 classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into realm, or updates the stored object when update is true, by
     * handing it to the proxy together with that class's column info. cache and flags are passed
     * through unchanged. No checkClass call is made here, so an unrecognised class surfaces only
     * at the final throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E model, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because model is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (model instanceof RealmObjectProxy)
            ? (Class<E>) model.getClass().getSuperclass()
            : (Class<E>) model.getClass();

        // Compared after the proxy-to-superclass step above, so a plain StatusRealmModel and a
        // managed one both land here. The column info is looked up in realm's schema on each call
        // and downcast to the proxy's own ColumnInfo type.
        if (clazz.equals(StatusRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.StatusRealmModelColumnInfo) realm.getSchema().getColumnInfo(StatusRealmModel.class), (StatusRealmModel) model, update, cache, flags));
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.UpdateRealmModelColumnInfo) realm.getSchema().getColumnInfo(UpdateRealmModel.class), (UpdateRealmModel) model, update, cache, flags));
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.AnnouncementRealmModelColumnInfo) realm.getSchema().getColumnInfo(AnnouncementRealmModel.class), (AnnouncementRealmModel) model, update, cache, flags));
        } else if (clazz.equals(DraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.DraftRealmModelColumnInfo) realm.getSchema().getColumnInfo(DraftRealmModel.class), (DraftRealmModel) model, update, cache, flags));
        } else if (clazz.equals(SyncRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.SyncRealmModelColumnInfo) realm.getSchema().getColumnInfo(SyncRealmModel.class), (SyncRealmModel) model, update, cache, flags));
        } else if (clazz.equals(LinkRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.LinkRealmModelColumnInfo) realm.getSchema().getColumnInfo(LinkRealmModel.class), (LinkRealmModel) model, update, cache, flags));
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            // NavigationExtensionRealmModel reports a primary key in hasPrimaryKeyImpl; the update
            // flag is forwarded unchanged and its use is left to the proxy.
            return clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.NavigationExtensionRealmModelColumnInfo) realm.getSchema().getColumnInfo(NavigationExtensionRealmModel.class), (NavigationExtensionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class), (NotificationRealmModel) model, update, cache, flags));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            // DropdownOptionRealmModel reports no primary key in hasPrimaryKeyImpl, yet update,
            // cache and flags are forwarded exactly as for keyed classes.
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.DropdownOptionRealmModelColumnInfo) realm.getSchema().getColumnInfo(DropdownOptionRealmModel.class), (DropdownOptionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.ProfileFieldRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileFieldRealmModel.class), (ProfileFieldRealmModel) model, update, cache, flags));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class), (SimpleProfileRealmModel) model, update, cache, flags));
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.ProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(ProfileRealmModel.class), (ProfileRealmModel) model, update, cache, flags));
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.MediumWrapperRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumWrapperRealmModel.class), (MediumWrapperRealmModel) model, update, cache, flags));
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.PostDraftRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostDraftRealmModel.class), (PostDraftRealmModel) model, update, cache, flags));
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.StreamMentionRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamMentionRealmModel.class), (StreamMentionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(StreamRealmModel.class)) {
            // The cast of model to StreamRealmModel cannot fail: clazz is the object's own class
            // or its superclass, and in this branch it equals StreamRealmModel.
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class), (StreamRealmModel) model, update, cache, flags));
        } else if (clazz.equals(CommentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.CommentRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentRealmModel.class), (CommentRealmModel) model, update, cache, flags));
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.PollOptionRealmModelColumnInfo) realm.getSchema().getColumnInfo(PollOptionRealmModel.class), (PollOptionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.PostTranslationRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostTranslationRealmModel.class), (PostTranslationRealmModel) model, update, cache, flags));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.StreamSelfRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamSelfRealmModel.class), (StreamSelfRealmModel) model, update, cache, flags));
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.LanguageInformationRealmModelColumnInfo) realm.getSchema().getColumnInfo(LanguageInformationRealmModel.class), (LanguageInformationRealmModel) model, update, cache, flags));
        } else if (clazz.equals(PostRealmModel.class)) {
            // The column info is fetched with PostRealmModel.class, the same class the branch test
            // uses, so the schema entry and the proxy refer to one class.
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.PostRealmModelColumnInfo) realm.getSchema().getColumnInfo(PostRealmModel.class), (PostRealmModel) model, update, cache, flags));
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.CommentTranslationRealmModelColumnInfo) realm.getSchema().getColumnInfo(CommentTranslationRealmModel.class), (CommentTranslationRealmModel) model, update, cache, flags));
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.FileDownloadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileDownloadRealmModel.class), (FileDownloadRealmModel) model, update, cache, flags));
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.MediumProgressRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumProgressRealmModel.class), (MediumProgressRealmModel) model, update, cache, flags));
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.MediumVersionRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumVersionRealmModel.class), (MediumVersionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.FileAttachmentRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileAttachmentRealmModel.class), (FileAttachmentRealmModel) model, update, cache, flags));
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.FileUploadRealmModelColumnInfo) realm.getSchema().getColumnInfo(FileUploadRealmModel.class), (FileUploadRealmModel) model, update, cache, flags));
        } else if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel is the 29th branch. The ColumnInfo held by the schema for this
            // class must be the proxy's MediumRealmModelColumnInfo; any other type makes this
            // downcast throw ClassCastException.
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), (MediumRealmModel) model, update, cache, flags));
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.VideoPlaybackPositionRealmModelColumnInfo) realm.getSchema().getColumnInfo(VideoPlaybackPositionRealmModel.class), (VideoPlaybackPositionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(MessageTranslation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.MessageTranslationColumnInfo) realm.getSchema().getColumnInfo(MessageTranslation.class), (MessageTranslation) model, update, cache, flags));
        } else if (clazz.equals(ProgressAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.ProgressAddonColumnInfo) realm.getSchema().getColumnInfo(ProgressAddon.class), (ProgressAddon) model, update, cache, flags));
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.HighlightLastMessageAddonColumnInfo) realm.getSchema().getColumnInfo(HighlightLastMessageAddon.class), (HighlightLastMessageAddon) model, update, cache, flags));
        } else if (clazz.equals(DisableInputAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.DisableInputAddonColumnInfo) realm.getSchema().getColumnInfo(DisableInputAddon.class), (DisableInputAddon) model, update, cache, flags));
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.NextMessageParametersAddonColumnInfo) realm.getSchema().getColumnInfo(NextMessageParametersAddon.class), (NextMessageParametersAddon) model, update, cache, flags));
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.AwaitIncomingMessageAddonColumnInfo) realm.getSchema().getColumnInfo(AwaitIncomingMessageAddon.class), (AwaitIncomingMessageAddon) model, update, cache, flags));
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            // ArchiveConversationAction is the one keyed addon or action model, yet it is
            // dispatched the same way as the unkeyed ActionWrapper below.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.ArchiveConversationActionColumnInfo) realm.getSchema().getColumnInfo(ArchiveConversationAction.class), (ArchiveConversationAction) model, update, cache, flags));
        } else if (clazz.equals(ActionWrapper.class)) {
            // ActionWrapper reports no primary key; its proxy receives the same update flag as
            // every other branch.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.ActionWrapperColumnInfo) realm.getSchema().getColumnInfo(ActionWrapper.class), (ActionWrapper) model, update, cache, flags));
        } else if (clazz.equals(SendMessageAction.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.SendMessageActionColumnInfo) realm.getSchema().getColumnInfo(SendMessageAction.class), (SendMessageAction) model, update, cache, flags));
        } else if (clazz.equals(InputOptionsOption.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.InputOptionsOptionColumnInfo) realm.getSchema().getColumnInfo(InputOptionsOption.class), (InputOptionsOption) model, update, cache, flags));
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.InputOptionsAddonColumnInfo) realm.getSchema().getColumnInfo(InputOptionsAddon.class), (InputOptionsAddon) model, update, cache, flags));
        } else if (clazz.equals(MentionsAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.MentionsAddonColumnInfo) realm.getSchema().getColumnInfo(MentionsAddon.class), (MentionsAddon) model, update, cache, flags));
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.TextOnlyInputAddonColumnInfo) realm.getSchema().getColumnInfo(TextOnlyInputAddon.class), (TextOnlyInputAddon) model, update, cache, flags));
        } else if (clazz.equals(AddonWrapper.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.AddonWrapperColumnInfo) realm.getSchema().getColumnInfo(AddonWrapper.class), (AddonWrapper) model, update, cache, flags));
        } else if (clazz.equals(MessageReceipt.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.MessageReceiptColumnInfo) realm.getSchema().getColumnInfo(MessageReceipt.class), (MessageReceipt) model, update, cache, flags));
        } else if (clazz.equals(MessageInfo.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.MessageInfoColumnInfo) realm.getSchema().getColumnInfo(MessageInfo.class), (MessageInfo) model, update, cache, flags));
        } else if (clazz.equals(ChatMarker.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.ChatMarkerColumnInfo) realm.getSchema().getColumnInfo(ChatMarker.class), (ChatMarker) model, update, cache, flags));
        } else if (clazz.equals(Conversation.class)) {
            // Conversation is the 48th branch and keyed per hasPrimaryKeyImpl. The caller's cache
            // map is passed by reference, so any entries the proxy adds remain visible to the
            // caller after return.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class), (Conversation) model, update, cache, flags));
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.TypingNotificationsFeatureColumnInfo) realm.getSchema().getColumnInfo(TypingNotificationsFeature.class), (TypingNotificationsFeature) model, update, cache, flags));
        } else if (clazz.equals(ConversationFeature.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.ConversationFeatureColumnInfo) realm.getSchema().getColumnInfo(ConversationFeature.class), (ConversationFeature) model, update, cache, flags));
        } else if (clazz.equals(ConversationFeatures.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.ConversationFeaturesColumnInfo) realm.getSchema().getColumnInfo(ConversationFeatures.class), (ConversationFeatures) model, update, cache, flags));
        } else if (clazz.equals(ConversationMember.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.ConversationMemberColumnInfo) realm.getSchema().getColumnInfo(ConversationMember.class), (ConversationMember) model, update, cache, flags));
        } else if (clazz.equals(ConversationMention.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.ConversationMentionColumnInfo) realm.getSchema().getColumnInfo(ConversationMention.class), (ConversationMention) model, update, cache, flags));
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.ConversationMemberUserColumnInfo) realm.getSchema().getColumnInfo(ConversationMemberUser.class), (ConversationMemberUser) model, update, cache, flags));
        } else if (clazz.equals(Message.class)) {
            // Message is the 55th branch. The result goes through clazz.cast, which checks that it
            // is a Message or a subclass before it is returned as E.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class), (Message) model, update, cache, flags));
        } else if (clazz.equals(PendingMessage.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.PendingMessageColumnInfo) realm.getSchema().getColumnInfo(PendingMessage.class), (PendingMessage) model, update, cache, flags));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            // ChannelCredentialsRealmModel is the only config model without a primary key; it is
            // forwarded like the keyed config models after it.
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.ChannelCredentialsRealmModelColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentialsRealmModel.class), (ChannelCredentialsRealmModel) model, update, cache, flags));
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.ClientConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(ClientConfigRealmModel.class), (ClientConfigRealmModel) model, update, cache, flags));
        } else if (clazz.equals(UserRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.UserRealmModelColumnInfo) realm.getSchema().getColumnInfo(UserRealmModel.class), (UserRealmModel) model, update, cache, flags));
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.XMPPConfigRealmModelColumnInfo) realm.getSchema().getColumnInfo(XMPPConfigRealmModel.class), (XMPPConfigRealmModel) model, update, cache, flags));
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.PushNotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(PushNotificationRealmModel.class), (PushNotificationRealmModel) model, update, cache, flags));
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // HATEOASOperationsRealmModel is the last branch and reports no primary key.
            return clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.HATEOASOperationsRealmModelColumnInfo) realm.getSchema().getColumnInfo(HATEOASOperationsRealmModel.class), (HATEOASOperationsRealmModel) model, update, cache, flags));
        } else {
            // Reached for any class outside the 62, since this method has no checkClass of its
            // own.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Adds one object through its proxy and returns the long that the proxy produces. The class is
     * resolved as in copyOrUpdate but held as a raw Class, and there is no checkClass. Every
     * branch returns, so the throw after the chain runs only when no class matched.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is a proxy whose superclass is the model class; an unmanaged one is the
        // model class itself. Either way clazz ends up as one of the 62 classes when the object
        // belongs to this schema.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // First branch; the proxy's long result becomes this method's result.
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
            // Each branch casts the object to the matched model type. The cast holds because clazz
            // is either the object's class or its direct superclass.
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
            // The caller's cache map is handed over as-is; this method neither reads it nor clears
            // it.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class)) {
            // PostRealmModel is the 22nd branch; this branch does not consult hasPrimaryKeyImpl,
            // and the choice between insert and insertOrUpdate is made by the caller.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            // First legacy chat branch. The object is cast to the fully qualified type, which is
            // the same class as the imported MessageTranslation.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class)) {
            // ActionWrapper reports no primary key; its insert still goes to its proxy exactly
            // like a keyed class.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
            // A managed Conversation arrives as a proxy and is resolved to Conversation by the
            // superclass step at the top, so it reaches the same proxy method as an unmanaged one.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
            // Message branch. An object of type PendingMessage goes to the next branch instead,
            // because the class test is exact.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class)) {
            // Last branch. Every branch returns, so control moves past this chain only when no
            // class matched.
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel) object, cache);
        }
        // Thrown for an object of a class outside the 62; no proxy has been called at this point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts more than one {@link io.realm.RealmModel} instance, dispatching to the
     * generated proxy of the first object's model class.
     *
     * @param realm the Realm to insert into.
     * @param objects the objects to be inserted into Realm.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The one iterator is shared by the single-object call for the first element and the bulk
        // call for the rest, so it is never restarted between them.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache for the whole collection, sized to its element count and passed to both calls
        // below.
        java.util.HashMap<RealmModel, Long> cache =
            new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns without calling any proxy.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything except the first object, as the type should be
            //  consistent between objects.
            RealmModel firstObj = iterator.next();
            // Decided from the first element alone. Later elements are not inspected here, so the
            // collection is expected to hold objects of one model class.
            Class clazz;
            // Same proxy-to-model step as the single-object insert: a managed first element is
            // resolved through its superclass.
            if (firstObj instanceof RealmObjectProxy) {
                clazz = firstObj.getClass().getSuperclass();
            } else {
                clazz = firstObj.getClass();
            }

            // The first element is written through the single-object method; the long it returns
            // is not used here.
            if (clazz.equals(StatusRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, (StatusRealmModel) firstObj, cache);
            } else if (clazz.equals(UpdateRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, (UpdateRealmModel) firstObj, cache);
            } else if (clazz.equals(AnnouncementRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, (AnnouncementRealmModel) firstObj, cache);
            } else if (clazz.equals(DraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, (DraftRealmModel) firstObj, cache);
            } else if (clazz.equals(SyncRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, (SyncRealmModel) firstObj, cache);
            } else if (clazz.equals(LinkRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, (LinkRealmModel) firstObj, cache);
            } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, (NavigationExtensionRealmModel) firstObj, cache);
            } else if (clazz.equals(NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, (NotificationRealmModel) firstObj, cache);
            } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                // DropdownOptionRealmModel, the 9th branch, is handled the same way as the keyed
                // classes; this chain never consults hasPrimaryKeyImpl.
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, (DropdownOptionRealmModel) firstObj, cache);
            } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, (ProfileFieldRealmModel) firstObj, cache);
            } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (SimpleProfileRealmModel) firstObj, cache);
            } else if (clazz.equals(ProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, (ProfileRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, (MediumWrapperRealmModel) firstObj, cache);
            } else if (clazz.equals(PostDraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, (PostDraftRealmModel) firstObj, cache);
            } else if (clazz.equals(StreamMentionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, (StreamMentionRealmModel) firstObj, cache);
            } else if (clazz.equals(StreamRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, (StreamRealmModel) firstObj, cache);
            } else if (clazz.equals(CommentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, (CommentRealmModel) firstObj, cache);
            } else if (clazz.equals(PollOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, (PollOptionRealmModel) firstObj, cache);
            } else if (clazz.equals(PostTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, (PostTranslationRealmModel) firstObj, cache);
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, (StreamSelfRealmModel) firstObj, cache);
            } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, (LanguageInformationRealmModel) firstObj, cache);
            } else if (clazz.equals(PostRealmModel.class)) {
                // PostRealmModel's first element goes to the Post proxy; elements two onward are
                // handled further down, by the bulk branch for the same class.
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, (PostRealmModel) firstObj, cache);
            } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, (CommentTranslationRealmModel) firstObj, cache);
            } else if (clazz.equals(FileDownloadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, (FileDownloadRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumProgressRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, (MediumProgressRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumVersionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, (MediumVersionRealmModel) firstObj, cache);
            } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, (FileAttachmentRealmModel) firstObj, cache);
            } else if (clazz.equals(FileUploadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, (FileUploadRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, (MediumRealmModel) firstObj, cache);
            } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, (VideoPlaybackPositionRealmModel) firstObj, cache);
            } else if (clazz.equals(MessageTranslation.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insert(realm, (MessageTranslation) firstObj, cache);
            } else if (clazz.equals(ProgressAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, (ProgressAddon) firstObj, cache);
            } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, (HighlightLastMessageAddon) firstObj, cache);
            } else if (clazz.equals(DisableInputAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, (DisableInputAddon) firstObj, cache);
            } else if (clazz.equals(NextMessageParametersAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, (NextMessageParametersAddon) firstObj, cache);
            } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                // AwaitIncomingMessageAddon is the 36th branch; only the class of the first
                // element decides which proxy serves the whole collection.
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, (AwaitIncomingMessageAddon) firstObj, cache);
            } else if (clazz.equals(ArchiveConversationAction.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, (ArchiveConversationAction) firstObj, cache);
            } else if (clazz.equals(ActionWrapper.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insert(realm, (ActionWrapper) firstObj, cache);
            } else if (clazz.equals(SendMessageAction.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, (SendMessageAction) firstObj, cache);
            } else if (clazz.equals(InputOptionsOption.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insert(realm, (InputOptionsOption) firstObj, cache);
            } else if (clazz.equals(InputOptionsAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, (InputOptionsAddon) firstObj, cache);
            } else if (clazz.equals(MentionsAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, (MentionsAddon) firstObj, cache);
            } else if (clazz.equals(TextOnlyInputAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, (TextOnlyInputAddon) firstObj, cache);
            } else if (clazz.equals(AddonWrapper.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insert(realm, (AddonWrapper) firstObj, cache);
            } else if (clazz.equals(MessageReceipt.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insert(realm, (MessageReceipt) firstObj, cache);
            } else if (clazz.equals(MessageInfo.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insert(realm, (MessageInfo) firstObj, cache);
            } else if (clazz.equals(ChatMarker.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insert(realm, (ChatMarker) firstObj, cache);
            } else if (clazz.equals(Conversation.class)) {
                // Conversation's first element is written here; the cache it fills is the one the
                // bulk call for the other conversations receives.
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insert(realm, (Conversation) firstObj, cache);
            } else if (clazz.equals(TypingNotificationsFeature.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, (TypingNotificationsFeature) firstObj, cache);
            } else if (clazz.equals(ConversationFeature.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, (ConversationFeature) firstObj, cache);
            } else if (clazz.equals(ConversationFeatures.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insert(realm, (ConversationFeatures) firstObj, cache);
            } else if (clazz.equals(ConversationMember.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insert(realm, (ConversationMember) firstObj, cache);
            } else if (clazz.equals(ConversationMention.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insert(realm, (ConversationMention) firstObj, cache);
            } else if (clazz.equals(ConversationMemberUser.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insert(realm, (ConversationMemberUser) firstObj, cache);
            } else if (clazz.equals(Message.class)) {
                // Message and PendingMessage collections are told apart by the class of the first
                // element, since the test is exact.
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insert(realm, (Message) firstObj, cache);
            } else if (clazz.equals(PendingMessage.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insert(realm, (PendingMessage) firstObj, cache);
            } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, (ChannelCredentialsRealmModel) firstObj, cache);
            } else if (clazz.equals(ClientConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, (ClientConfigRealmModel) firstObj, cache);
            } else if (clazz.equals(UserRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, (UserRealmModel) firstObj, cache);
            } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, (XMPPConfigRealmModel) firstObj, cache);
            } else if (clazz.equals(PushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (PushNotificationRealmModel) firstObj, cache);
            } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                // Last branch for the first element; an unmatched class falls to the exception
                // below before any element is written.
                ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, (HATEOASOperationsRealmModel) firstObj, cache);
            } else {
                // An unknown first element stops the whole call before any later element is looked
                // at.
                throw getMissingProxyClassException(clazz);
            }
            // Checked again after the first insert, because a one-element collection leaves the
            // iterator empty and the bulk call is skipped. For example, five Posts give one single
            // insert plus one bulk call that receives the remaining four.
            if (iterator.hasNext()) {
                // The same class test as above, repeated because the bulk proxy method is a
                // different method. It receives the iterator already advanced past the first
                // element.
                if (clazz.equals(StatusRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UpdateRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnouncementRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LinkRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                    // The bulk NavigationExtensionRealmModel call gets the same realm and cache as
                    // the single insert before it.
                    ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostDraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamMentionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamSelfRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostRealmModel.class)) {
                    // The bulk Post insert receives the iterator and the cache, so elements two
                    // onward are written with the same cache the first element used.
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileDownloadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumProgressRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumVersionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileUploadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageTranslation.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgressAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DisableInputAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NextMessageParametersAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArchiveConversationAction.class)) {
                    // ArchiveConversationAction's remaining elements go to its proxy in one call,
                    // regardless of how many there are.
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActionWrapper.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SendMessageAction.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InputOptionsOption.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InputOptionsAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MentionsAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TextOnlyInputAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddonWrapper.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageReceipt.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageInfo.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMarker.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Conversation.class)) {
                    // Remaining Conversation objects are handed over in one call; the loop over
                    // them belongs to the proxy, not to this method.
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TypingNotificationsFeature.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationFeature.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationFeatures.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMember.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMention.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMemberUser.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    // Bulk Message branch; a collection whose first element is a Message sends
                    // every later element here as well.
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PendingMessage.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ClientConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PushNotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                    // Last bulk branch, for HATEOASOperationsRealmModel collections.
                    ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Resolves the concrete model class (the superclass for managed proxies) and forwards the call
     * to the matching generated proxy.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same resolution as insert: a proxy instance is mapped to its superclass, and a plain
        // model keeps its own class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // First branch; the proxy's long result is returned directly.
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            // DropdownOptionRealmModel reports no primary key, yet it is dispatched to
            // insertOrUpdate like the keyed classes; how an existing object is matched is left to
            // its proxy.
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
            // StreamRealmModel is keyed per hasPrimaryKeyImpl; the object and the caller's cache
            // go to its proxy unchanged.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
            // FileDownloadRealmModel is the 24th branch and one of the four keyed file models.
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class)) {
            // ArchiveConversationAction is the only keyed class among the addon and action
            // branches of this chain.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class)) {
            // AddonWrapper reports no primary key; it still takes the insertOrUpdate path of its
            // proxy.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
            // Conversation is keyed, and a managed one is resolved through its superclass at the
            // top of the method.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
            // The Message branch; PendingMessage objects match the next test instead, because the
            // class comparison is exact.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class)) {
            // ChannelCredentialsRealmModel is the unkeyed member of the config group.
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class)) {
            // Last branch; HATEOASOperationsRealmModel reports no primary key.
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel) object, cache);
        } else {
            // No checkClass precedes this chain, so this throw is the only rejection an unknown
            // class meets here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-step shape as the bulk insert. The first element picks the class and is written
     * alone, then the rest of the iterator goes to that class's proxy in one call, with one cache
     * throughout.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is advanced once for the first element and then handed, half-consumed, to
        // the bulk call.
        Iterator<? extends RealmModel> iter = objects.iterator();
        // Sized to the element count and shared by both the single and the bulk call below.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With an empty collection the method returns at once, without calling any proxy.
        if (iter.hasNext()) {
            //  We don't have to worry about anything else because the containing objects are always the same.
            RealmModel object = iter.next();
            // Only the first element's class is resolved; it decides the proxy used for every
            // element.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(StatusRealmModel.class)) {
                // First branch for the first element; the long that the proxy returns is not used
                // here.
                ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, (StatusRealmModel) object, cache);
            } else if (clazz.equals(UpdateRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, (UpdateRealmModel) object, cache);
            } else if (clazz.equals(AnnouncementRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, (AnnouncementRealmModel) object, cache);
            } else if (clazz.equals(DraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, (DraftRealmModel) object, cache);
            } else if (clazz.equals(SyncRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, (SyncRealmModel) object, cache);
            } else if (clazz.equals(LinkRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, (LinkRealmModel) object, cache);
            } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, (NavigationExtensionRealmModel) object, cache);
            } else if (clazz.equals(NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (NotificationRealmModel) object, cache);
            } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                // DropdownOptionRealmModel collections take the same path as keyed ones; this
                // method does not consult hasPrimaryKeyImpl.
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, (DropdownOptionRealmModel) object, cache);
            } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, (ProfileFieldRealmModel) object, cache);
            } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (SimpleProfileRealmModel) object, cache);
            } else if (clazz.equals(ProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, (ProfileRealmModel) object, cache);
            } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, (MediumWrapperRealmModel) object, cache);
            } else if (clazz.equals(PostDraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, (PostDraftRealmModel) object, cache);
            } else if (clazz.equals(StreamMentionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, (StreamMentionRealmModel) object, cache);
            } else if (clazz.equals(StreamRealmModel.class)) {
                // StreamRealmModel's first element is written here, filling the cache that the
                // rest of the stream objects then share.
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insertOrUpdate(realm, (StreamRealmModel) object, cache);
            } else if (clazz.equals(CommentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insertOrUpdate(realm, (CommentRealmModel) object, cache);
            } else if (clazz.equals(PollOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insertOrUpdate(realm, (PollOptionRealmModel) object, cache);
            } else if (clazz.equals(PostTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insertOrUpdate(realm, (PostTranslationRealmModel) object, cache);
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, (StreamSelfRealmModel) object, cache);
            } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, (LanguageInformationRealmModel) object, cache);
            } else if (clazz.equals(PostRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, (PostRealmModel) object, cache);
            } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, (CommentTranslationRealmModel) object, cache);
            } else if (clazz.equals(FileDownloadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insertOrUpdate(realm, (FileDownloadRealmModel) object, cache);
            } else if (clazz.equals(MediumProgressRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insertOrUpdate(realm, (MediumProgressRealmModel) object, cache);
            } else if (clazz.equals(MediumVersionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insertOrUpdate(realm, (MediumVersionRealmModel) object, cache);
            } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, (FileAttachmentRealmModel) object, cache);
            } else if (clazz.equals(FileUploadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, (FileUploadRealmModel) object, cache);
            } else if (clazz.equals(MediumRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, (MediumRealmModel) object, cache);
            } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, (VideoPlaybackPositionRealmModel) object, cache);
            } else if (clazz.equals(MessageTranslation.class)) {
                // First legacy chat branch for the first element.
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insertOrUpdate(realm, (MessageTranslation) object, cache);
            } else if (clazz.equals(ProgressAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, (ProgressAddon) object, cache);
            } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, (HighlightLastMessageAddon) object, cache);
            } else if (clazz.equals(DisableInputAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, (DisableInputAddon) object, cache);
            } else if (clazz.equals(NextMessageParametersAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, (NextMessageParametersAddon) object, cache);
            } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, (AwaitIncomingMessageAddon) object, cache);
            } else if (clazz.equals(ArchiveConversationAction.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, (ArchiveConversationAction) object, cache);
            } else if (clazz.equals(ActionWrapper.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insertOrUpdate(realm, (ActionWrapper) object, cache);
            } else if (clazz.equals(SendMessageAction.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, (SendMessageAction) object, cache);
            } else if (clazz.equals(InputOptionsOption.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insertOrUpdate(realm, (InputOptionsOption) object, cache);
            } else if (clazz.equals(InputOptionsAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, (InputOptionsAddon) object, cache);
            } else if (clazz.equals(MentionsAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, (MentionsAddon) object, cache);
            } else if (clazz.equals(TextOnlyInputAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, (TextOnlyInputAddon) object, cache);
            } else if (clazz.equals(AddonWrapper.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, (AddonWrapper) object, cache);
            } else if (clazz.equals(MessageReceipt.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insertOrUpdate(realm, (MessageReceipt) object, cache);
            } else if (clazz.equals(MessageInfo.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insertOrUpdate(realm, (MessageInfo) object, cache);
            } else if (clazz.equals(ChatMarker.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, (ChatMarker) object, cache);
            } else if (clazz.equals(Conversation.class)) {
                // Conversation collections are recognised by their first element alone.
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insertOrUpdate(realm, (Conversation) object, cache);
            } else if (clazz.equals(TypingNotificationsFeature.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, (TypingNotificationsFeature) object, cache);
            } else if (clazz.equals(ConversationFeature.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, (ConversationFeature) object, cache);
            } else if (clazz.equals(ConversationFeatures.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insertOrUpdate(realm, (ConversationFeatures) object, cache);
            } else if (clazz.equals(ConversationMember.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insertOrUpdate(realm, (ConversationMember) object, cache);
            } else if (clazz.equals(ConversationMention.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insertOrUpdate(realm, (ConversationMention) object, cache);
            } else if (clazz.equals(ConversationMemberUser.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insertOrUpdate(realm, (ConversationMemberUser) object, cache);
            } else if (clazz.equals(Message.class)) {
                // Message branch; the exact class test keeps a collection of PendingMessage
                // objects out of it.
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insertOrUpdate(realm, (Message) object, cache);
            } else if (clazz.equals(PendingMessage.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insertOrUpdate(realm, (PendingMessage) object, cache);
            } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, (ChannelCredentialsRealmModel) object, cache);
            } else if (clazz.equals(ClientConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insertOrUpdate(realm, (ClientConfigRealmModel) object, cache);
            } else if (clazz.equals(UserRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, (UserRealmModel) object, cache);
            } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, (XMPPConfigRealmModel) object, cache);
            } else if (clazz.equals(PushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, (PushNotificationRealmModel) object, cache);
            } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                // Last branch for the first element; an unmatched class falls to the exception
                // below.
                ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, (HATEOASOperationsRealmModel) object, cache);
            } else {
                // Thrown before any element is written when the first element's class is outside
                // the 62.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects are handed to the proxy of the first object's class as a whole.
            if (iter.hasNext()) {
                // Skipped when the collection held exactly one element, since the iterator is then
                // already exhausted.
                if (clazz.equals(StatusRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(UpdateRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(AnnouncementRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(DraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(SyncRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(LinkRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                    // NavigationExtensionRealmModel objects after the first are written in a
                    // single bulk call.
                    ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(NotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(PostDraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(StreamMentionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(StreamRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(CommentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(PollOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(PostTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(StreamSelfRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(PostRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                    // The bulk CommentTranslationRealmModel call shares the cache of the first
                    // element's insertOrUpdate.
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(FileDownloadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MediumProgressRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MediumVersionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(FileUploadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MediumRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MessageTranslation.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ProgressAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(DisableInputAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(NextMessageParametersAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ArchiveConversationAction.class)) {
                    // The remaining ArchiveConversationAction objects go to their proxy in one
                    // call.
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ActionWrapper.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(SendMessageAction.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(InputOptionsOption.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(InputOptionsAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MentionsAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(TextOnlyInputAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(AddonWrapper.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MessageReceipt.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(MessageInfo.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ChatMarker.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(Conversation.class)) {
                    // Remaining Conversation objects are handed over together; the loop over them
                    // is inside the proxy.
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(TypingNotificationsFeature.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ConversationFeature.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ConversationFeatures.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ConversationMember.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ConversationMention.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ConversationMemberUser.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(Message.class)) {
                    // Bulk Message branch; every element after the first goes here once the first
                    // was a Message.
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(PendingMessage.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(ClientConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(UserRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(PushNotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                    // Last bulk branch, for HATEOASOperationsRealmModel collections.
                    ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates one object of clazz from an org.json JSONObject by forwarding json and
     * update to that class's proxy. The result is returned cast to E. A JSONException raised by
     * the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Validates the class before the chain, unlike copyOrUpdate and the insert methods.
        checkClass(clazz);

        // Call proxy's createOrUpdateUsingJsonObject()
        if (clazz.equals(StatusRealmModel.class)) {
            // The proxy result goes through clazz.cast, which checks that it is a StatusRealmModel
            // before it is handed back as E.
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LinkRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            // NotificationRealmModel is keyed; json and update go to its proxy unchanged.
            return clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileRealmModel.class)) {
            // ProfileRealmModel and SimpleProfileRealmModel are separate classes with separate
            // JSON handling in their proxies.
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamRealmModel.class)) {
            // StreamRealmModel is the 16th branch; a JSON object for a stream mention must be
            // requested with StreamMentionRealmModel, which matches an earlier branch.
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostRealmModel.class)) {
            // PostRealmModel, 22nd branch; the update flag is forwarded whatever the JSON
            // contains.
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel is keyed; MediumVersion and MediumProgress have their own, unkeyed
            // branches.
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageTranslation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgressAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DisableInputAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            // ArchiveConversationAction is the one keyed action model; update goes to its proxy
            // like every other branch.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActionWrapper.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SendMessageAction.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InputOptionsOption.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MentionsAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddonWrapper.class)) {
            // AddonWrapper reports no primary key, yet update is still forwarded to its proxy.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageReceipt.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageInfo.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMarker.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Conversation.class)) {
            // Conversation, 48th branch, keyed per hasPrimaryKeyImpl.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationFeature.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationFeatures.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationMember.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationMention.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Message.class)) {
            // The Message branch; PendingMessage is matched by the next test, not here.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PendingMessage.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            // ChannelCredentialsRealmModel is the unkeyed config model; update reaches its proxy
            // anyway.
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // Last branch, HATEOASOperationsRealmModel, which reports no primary key.
            return clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached after checkClass has accepted a class that none of the 62 branches matched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an Android JsonReader through that class's proxy. There is no
     * update flag, and an IOException from the reader propagates to the caller. The reader's
     * position afterwards depends on how much the proxy consumed.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validates the class before any branch, as the JSON-object variant does.
        checkClass(clazz);

        //noinspection unchecked
        if (clazz.equals(StatusRealmModel.class)) {
            // First branch; the result goes through clazz.cast, which checks its type before
            // returning.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(UpdateRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(AnnouncementRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(DraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(SyncRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(LinkRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(NavigationExtensionRealmModel.class)) {
            // NavigationExtensionRealmModel is the 7th test; each test is a separate if that
            // returns on a match.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(NotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(DropdownOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ProfileFieldRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ProfileRealmModel.class)) {
            // ProfileRealmModel is read by its own proxy; SimpleProfileRealmModel has the branch
            // just before.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MediumWrapperRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PostDraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(StreamMentionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(StreamRealmModel.class)) {
            // StreamRealmModel, 16th test; realm and reader are passed on unchanged.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(CommentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PollOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PostTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(LanguageInformationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PostRealmModel.class)) {
            // PostRealmModel is matched only for the exact class; the draft and translation
            // variants have their own branches.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(CommentTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(FileDownloadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MediumProgressRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MediumVersionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(FileAttachmentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(FileUploadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel, 29th test; the stream is read by its proxy from wherever the
            // reader currently stands.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MessageTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ProgressAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(HighlightLastMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(DisableInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(NextMessageParametersAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ArchiveConversationAction.class)) {
            // ArchiveConversationAction is read through its proxy like the unkeyed action models
            // around it.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ActionWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(SendMessageAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(InputOptionsOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(InputOptionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MentionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(TextOnlyInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(AddonWrapper.class)) {
            // AddonWrapper is the last addon-package branch in this chain.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MessageReceipt.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MessageInfo.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ChatMarker.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(Conversation.class)) {
            // Conversation, 48th test; the five classes whose names start the same way have their
            // own branches below.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(TypingNotificationsFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ConversationFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ConversationFeatures.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ConversationMember.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ConversationMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ConversationMemberUser.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(Message.class)) {
            // Message, 55th test; PendingMessage is tested immediately after.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            // ChannelCredentialsRealmModel opens the four config branches.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ClientConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(UserRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(XMPPConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PushNotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // The last of the 62 tests; a miss here leads straight to the throw below.
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached only when checkClass accepted a class that none of the 62 tests matched; no
        // proxy has read from the reader yet.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns an unmanaged copy of a managed object down to maxDepth levels of references,
     * starting the proxy at depth 0. The superclass is taken unconditionally, so realmObject is
     * expected to be a managed proxy. For an unmanaged model, the lookup would use that model's
     * parent class instead of the model itself. The cache is shared with the proxy call, and there
     * is no checkClass.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The runtime class is the generated proxy; its superclass is the model class.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(StatusRealmModel.class)) {
            // The proxy receives 0 as the current depth and maxDepth as the limit. With a maxDepth
            // of 0, only the top-level object is at the limit.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createDetachedCopy((StatusRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UpdateRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createDetachedCopy((UpdateRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AnnouncementRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createDetachedCopy((AnnouncementRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createDetachedCopy((DraftRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SyncRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createDetachedCopy((SyncRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LinkRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createDetachedCopy((LinkRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.createDetachedCopy((NavigationExtensionRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NotificationRealmModel.class)) {
            // NotificationRealmModel is the 8th test; the cache map is passed by reference, so
            // entries the proxy adds stay visible to the caller.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createDetachedCopy((NotificationRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DropdownOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createDetachedCopy((DropdownOptionRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProfileFieldRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createDetachedCopy((ProfileFieldRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createDetachedCopy((SimpleProfileRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProfileRealmModel.class)) {
            // ProfileRealmModel copies go through its own proxy; SimpleProfileRealmModel has a
            // separate branch.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createDetachedCopy((ProfileRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediumWrapperRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createDetachedCopy((MediumWrapperRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PostDraftRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createDetachedCopy((PostDraftRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StreamMentionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createDetachedCopy((StreamMentionRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StreamRealmModel.class)) {
            // StreamRealmModel, 16th test; the cast to StreamRealmModel holds because the branch
            // has just matched that class.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.createDetachedCopy((StreamRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.createDetachedCopy((CommentRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PollOptionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.createDetachedCopy((PollOptionRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PostTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.createDetachedCopy((PostTranslationRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.createDetachedCopy((StreamSelfRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LanguageInformationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.createDetachedCopy((LanguageInformationRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PostRealmModel.class)) {
            // PostRealmModel, 22nd test; the depth passed on starts at 0 here, as in every branch.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.createDetachedCopy((PostRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommentTranslationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.createDetachedCopy((CommentTranslationRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FileDownloadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.createDetachedCopy((FileDownloadRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediumProgressRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.createDetachedCopy((MediumProgressRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediumVersionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.createDetachedCopy((MediumVersionRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FileAttachmentRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.createDetachedCopy((FileAttachmentRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FileUploadRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.createDetachedCopy((FileUploadRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediumRealmModel.class)) {
            // MediumRealmModel, 29th test; maxDepth is forwarded as given, without any check of
            // its value here.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createDetachedCopy((MediumRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createDetachedCopy((VideoPlaybackPositionRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.createDetachedCopy((MessageTranslation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ProgressAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.createDetachedCopy((ProgressAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HighlightLastMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.createDetachedCopy((HighlightLastMessageAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DisableInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.createDetachedCopy((DisableInputAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NextMessageParametersAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.createDetachedCopy((NextMessageParametersAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.createDetachedCopy((AwaitIncomingMessageAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ArchiveConversationAction.class)) {
            // ArchiveConversationAction copies are made by its proxy; the keyed or unkeyed status
            // of a class plays no part here.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.createDetachedCopy((ArchiveConversationAction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ActionWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.createDetachedCopy((ActionWrapper) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SendMessageAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.createDetachedCopy((SendMessageAction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(InputOptionsOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.createDetachedCopy((InputOptionsOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(InputOptionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.createDetachedCopy((InputOptionsAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MentionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.createDetachedCopy((MentionsAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TextOnlyInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.createDetachedCopy((TextOnlyInputAddon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AddonWrapper.class)) {
            // AddonWrapper is the last addon-package test in this chain.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.createDetachedCopy((AddonWrapper) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageReceipt.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.createDetachedCopy((MessageReceipt) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageInfo.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.createDetachedCopy((MessageInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ChatMarker.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.createDetachedCopy((ChatMarker) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Conversation.class)) {
            // Conversation, 48th test; the result goes through clazz.cast on the model class,
            // which accepts the unmanaged copy.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.createDetachedCopy((Conversation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TypingNotificationsFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.createDetachedCopy((TypingNotificationsFeature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.createDetachedCopy((ConversationFeature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationFeatures.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.createDetachedCopy((ConversationFeatures) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationMember.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.createDetachedCopy((ConversationMember) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.createDetachedCopy((ConversationMention) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationMemberUser.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.createDetachedCopy((ConversationMemberUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Message.class)) {
            // Message, 55th test; a PendingMessage proxy resolves to PendingMessage and matches
            // the next test instead.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createDetachedCopy((PendingMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            // ChannelCredentialsRealmModel opens the four config tests.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.createDetachedCopy((ChannelCredentialsRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ClientConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.createDetachedCopy((ClientConfigRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.createDetachedCopy((UserRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(XMPPConfigRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.createDetachedCopy((XMPPConfigRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PushNotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.createDetachedCopy((PushNotificationRealmModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // The last of the 62 tests.
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createDetachedCopy((HATEOASOperationsRealmModel) realmObject, 0, maxDepth, cache));
        }
        // Reached when the object's superclass is none of the 62 model classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * None of the known model classes is embedded; an unknown class raises the missing proxy error.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // There is no checkClass here; every one of the 62 known classes answers false, and only
        // an unknown class throws.
        if (clazz.equals(StatusRealmModel.class)) {
            return false;
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return false;
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return false;
        } else if (clazz.equals(DraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(SyncRealmModel.class)) {
            return false;
        } else if (clazz.equals(LinkRealmModel.class)) {
            return false;
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return false;
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return false;
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return false;
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return false;
        } else if (clazz.equals(ProfileRealmModel.class)) {
            // ProfileRealmModel is not embedded, which matches updateEmbeddedObject throwing for
            // it.
            return false;
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamRealmModel.class)) {
            return false;
        } else if (clazz.equals(CommentRealmModel.class)) {
            return false;
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return false;
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostRealmModel.class)) {
            return false;
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumRealmModel.class)) {
            return false;
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return false;
        } else if (clazz.equals(MessageTranslation.class)) {
            return false;
        } else if (clazz.equals(ProgressAddon.class)) {
            return false;
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return false;
        } else if (clazz.equals(DisableInputAddon.class)) {
            return false;
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return false;
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return false;
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            return false;
        } else if (clazz.equals(ActionWrapper.class)) {
            return false;
        } else if (clazz.equals(SendMessageAction.class)) {
            return false;
        } else if (clazz.equals(InputOptionsOption.class)) {
            return false;
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return false;
        } else if (clazz.equals(MentionsAddon.class)) {
            return false;
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return false;
        } else if (clazz.equals(AddonWrapper.class)) {
            return false;
        } else if (clazz.equals(MessageReceipt.class)) {
            return false;
        } else if (clazz.equals(MessageInfo.class)) {
            return false;
        } else if (clazz.equals(ChatMarker.class)) {
            return false;
        } else if (clazz.equals(Conversation.class)) {
            // Conversation answers false like every other known class; the 62 branches differ only
            // in the class tested.
            return false;
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return false;
        } else if (clazz.equals(ConversationFeature.class)) {
            return false;
        } else if (clazz.equals(ConversationFeatures.class)) {
            return false;
        } else if (clazz.equals(ConversationMember.class)) {
            return false;
        } else if (clazz.equals(ConversationMention.class)) {
            return false;
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return false;
        } else if (clazz.equals(Message.class)) {
            return false;
        } else if (clazz.equals(PendingMessage.class)) {
            return false;
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return false;
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return false;
        } else if (clazz.equals(UserRealmModel.class)) {
            return false;
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return false;
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // The last known class; it is likewise not embedded.
            return false;
        } else {
            // An unknown class is an error here rather than a false answer, unlike
            // hasPrimaryKeyImpl, which returns false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * In this schema every branch throws. Each known class gets getNotEmbeddedClassException with
     * its fully qualified name, which matches isEmbedded returning false for all 62. Any other
     * class gets getMissingProxyClassException. The method therefore never completes normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The target is expected to be managed, so its superclass is the model class used in the
        // tests below.
        Class<?> clazz = managedTarget.getClass().getSuperclass();
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // The message names the class in full, package included, rather than with the simple
            // name returned by getSimpleClassNameImpl.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            // ProfileRealmModel is rejected here, consistent with isEmbedded returning false for
            // it.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            // First of the 26 legacy chat branches; each of them also rejects its class with the
            // full name.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
            // Conversation is refused like every other known class.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class)) {
            // The last known class; it throws the same not-embedded error.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel");
        } else {
            // A target whose superclass is none of the 62 classes ends here instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true; the value is constant and depends on no argument, field or call order.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
