package io.realm;

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel;
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel;
import ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

/*
 * The mediator that routes each Realm model class to its generated proxy. The column-info
 * lookup picks the proxy for a given model class and asks it to build the column metadata.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends io.realm.internal.RealmProxyMediator {


    /**
     * Returns the column metadata for one model class by handing the schema to that class's proxy.
     * Every model class in this module needs its own branch below. A class without a branch
     * reaches the throw at the end, so this method never returns null.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is validated before any comparison, so the equality chain below only ever sees
        // an argument that has passed checkClass.
        checkClass(clazz);

        // Matching uses equals on the exact Class object, not isAssignableFrom. A subclass of a
        // model, including a generated proxy subclass, will not match its parent's branch and
        // falls through to the exception. Because each class is listed once, the order of branches
        // does not change the result. If a class were listed twice, only the first branch would
        // ever run.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // The schema info is passed through unchanged. Each proxy reads its own table layout
            // from it.
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // The proxy name is the fully qualified model name with dots turned into underscores,
        // followed by RealmProxy. For example, ...shared.dbmodels.DraftRealmModel maps to
        // ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy. A renamed or
        // moved model needs both halves of its branch changed.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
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
        // This model's simple name has no RealmModel suffix, and its proxy name still just appends
        // RealmProxy to it. Keep the proxy name tied to the real class name, not to the suffix
        // pattern the other models share.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.createColumnInfo(schemaInfo);
        }
        // Nested packages are flattened the same way. addons.ProgressAddon becomes
        // ..._legacy_chats_dbmodels_addons_ProgressAddonRealmProxy, so every package segment
        // appears in the proxy name.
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
        // Two levels of nesting, addons then actions, give
        // ..._addons_actions_ArchiveConversationActionRealmProxy. Each extra package segment adds
        // one underscore-separated part to the proxy name.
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
        // AddonWrapper and ActionWrapper each get their own branch. Every class that appears in
        // the schema must be resolvable here, not only the top-level ones.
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
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        // From here on the model classes are referred to through imports instead of fully
        // qualified names. Both forms resolve to the same Class object, so the equals check
        // behaves the same either way.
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
        // This model lives under client.v2.dto rather than a domains package. Its proxy name still
        // follows the same dot-to-underscore rule.
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        // getMissingProxyClassException only builds the exception, and it is thrown here. Any
        // model class missing from the chain above fails with this exception rather than receiving
        // empty column info.
        throw getMissingProxyClassException(clazz);
    }
}
