package io.realm;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Maps every model class in this module to its proxy class. Each method here has to list the same
 * set of classes. A class left out of one branch chain stays usable everywhere else but throws
 * from that one method.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies an unmanaged object into the realm, or returns the managed one, by handing it to the
     * proxy class for its model type. The update flag and the import flags pass through unchanged;
     * how existing rows are matched and overwritten is up to each proxy. The cache is shared
     * across the whole call so that an object reached twice through nested references maps to a
     * single managed copy instead of being inserted twice. Passing a new, empty map partway
     * through a graph would break that sharing.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E model, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because model is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (model instanceof RealmObjectProxy)
            ? (Class<E>) model.getClass().getSuperclass()
            : (Class<E>) model.getClass();

        // Each branch looks up the column info for its own class in the realm's schema and casts
        // it to that proxy's column info type. A class that is missing from the schema, or a
        // column info instance of another proxy, makes that lookup or cast fail before anything is
        // copied. Because every test is an exact equality check, at most one branch can match, so
        // the order of the branches changes only how many comparisons run, never which proxy is
        // chosen.
        if (clazz.equals(StatusRealmModel.class)) {
            // clazz.cast checks the proxy's result against the class resolved above. For a proxy
            // instance, that class is its superclass, the model class, so a managed model passes
            // the check even though its runtime class is the proxy.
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
            return clazz.cast(ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.NavigationExtensionRealmModelColumnInfo) realm.getSchema().getColumnInfo(NavigationExtensionRealmModel.class), (NavigationExtensionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class), (NotificationRealmModel) model, update, cache, flags));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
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
            return clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.MediumRealmModelColumnInfo) realm.getSchema().getColumnInfo(MediumRealmModel.class), (MediumRealmModel) model, update, cache, flags));
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.VideoPlaybackPositionRealmModelColumnInfo) realm.getSchema().getColumnInfo(VideoPlaybackPositionRealmModel.class), (VideoPlaybackPositionRealmModel) model, update, cache, flags));
        } else if (clazz.equals(MessageTranslation.class)) {
            // The legacy chat types keep their plain class names, such as MessageTranslation, with
            // no RealmModel suffix. Their proxy and column info names follow the class name
            // exactly as it stands.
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
            // The action classes live one package deeper, under addons.actions. That extra package
            // segment is part of both the proxy name and the column info name, so renaming or
            // moving a package changes the names this line refers to.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.ArchiveConversationActionColumnInfo) realm.getSchema().getColumnInfo(ArchiveConversationAction.class), (ArchiveConversationAction) model, update, cache, flags));
        } else if (clazz.equals(ActionWrapper.class)) {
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
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class), (Message) model, update, cache, flags));
        } else if (clazz.equals(PendingMessage.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.PendingMessageColumnInfo) realm.getSchema().getColumnInfo(PendingMessage.class), (PendingMessage) model, update, cache, flags));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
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
            // This model sits in a dto package rather than a dbmodels package. It is still
            // dispatched the same way as every other class, since only its exact class matters
            // here.
            return clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.HATEOASOperationsRealmModelColumnInfo) realm.getSchema().getColumnInfo(HATEOASOperationsRealmModel.class), (HATEOASOperationsRealmModel) model, update, cache, flags));
        } else {
            // Any class without a branch above ends here, including subclasses of a listed model,
            // because every test uses equals on the exact class rather than instanceof. A new
            // model class needs both its import and its own branch, or copying it fails at this
            // point.
            throw getMissingProxyClassException(clazz);
        }
    }
}
