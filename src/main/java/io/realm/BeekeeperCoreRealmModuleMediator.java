package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for one Realm module: it lists every model class the module owns and maps each one to
 * the schema its proxy expects. The set and the map must cover the same classes, one entry per
 * class, or the two views of the module will disagree.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once when the class loads and shared by every caller. Because it is wrapped as
     * unmodifiable, callers cannot add or remove model classes at runtime; any change has to be
     * made in the static block.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The constructor argument 62 equals the number of classes added below, but it is an
        // initial capacity, not an entry limit. The backing table rounds it up to 64 slots with a
        // 0.75 load factor, so the threshold is 48 and the table resizes once, at the 49th add.
        // The set ends up correct whatever this number is; only the sizing differs.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(62);
        // Each class may appear only once. The set silently drops a repeated add, so a duplicate
        // line here would leave the count below 62 without any error.
        modelClasses.add(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class);
        // These entries are grouped by domain package, but the backing hash set does not keep
        // insertion order. Nothing can rely on iterating the classes in the order written here.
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
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class);
        // The legacy chat models are not named with the RealmModel suffix that the other domains
        // use. Their proxies are still found by joining the full package path with underscores and
        // appending RealmProxy, as the matching entries in the schema map show.
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class);
        modelClasses.add(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class);
        // This model lives under a client DTO package rather than a domains package, yet it
        // belongs to the module like every other entry, so it must have a matching schema entry
        // too.
        modelClasses.add(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class);
        // The unmodifiable wrapper is applied only after every add has run. Publishing the mutable
        // set any earlier would let outside code see it half built.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, so a caller that changes the returned map does not change
     * the result of later calls. Each value comes from the proxy class generated for that model,
     * and every key must also be a member of MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map is sized the same way as the set: 62 is rounded up to 64 buckets, with a resize
        // after the 48th entry. Both collections therefore see the same growth, one resize on the
        // way to 62 entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(62);
        // Each key is paired with the proxy whose name is the key's full class name with dots
        // replaced by underscores and RealmProxy appended. For example,
        // ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel maps to
        // ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy. Pairing a key
        // with the wrong proxy would attach another model's schema to that class.
        infoMap.put(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class, ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class, ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class, ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class, ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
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
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class, ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class, ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class, ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // A name without the RealmModel suffix follows the same rule: MessageTranslation maps to
        // ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.getExpectedObjectSchemaInfo());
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
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.getExpectedObjectSchemaInfo());
        // Message and PendingMessage are separate keys with separate proxies and separate schemas.
        // Merging them, or swapping their proxies, would give one class the other's expected
        // schema.
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class, ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class, ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class, ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of 62 puts, one for each class added to MODEL_CLASSES. A put with a key
        // already present replaces the earlier value instead of adding an entry, so a duplicated
        // key would shrink the map without any error.
        infoMap.put(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class, ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned mutable and is not cached. Each call rebuilds it by calling every
        // proxy's getExpectedObjectSchemaInfo again.
        return infoMap;
    }

}
