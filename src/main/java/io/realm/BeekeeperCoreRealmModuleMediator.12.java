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

/**
 * Routes operations for every model class in this module to the matching generated proxy class.
 * Each branch pairs one model class with the proxy named after its package and class.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object by handing it to the generated proxy for its
     * model class. The unchecked cast to E holds because the copy is an instance of clazz, and
     * clazz is the model class of the E that was passed in.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The runtime class is the generated proxy; its superclass is the model class.
        Class clazz = realmObject.getClass().getSuperclass();

        // The checks use exact class equality rather than isAssignableFrom, so each model matches
        // exactly one branch and the order of branches does not change the result. A subclass of a
        // listed model would not match its parent's branch.
        if (clazz.equals(StatusRealmModel.class)) {
            // The 0 is the starting depth for the proxy's recursive copy. Linked objects are
            // copied until the depth reaches maxDepth. The same cache map is handed down so an
            // object reached twice during one copy is looked up in it rather than copied again.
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
        // Posts, comments, streams and their translations are matched by exact class like every
        // other branch. The cast to the model type cannot fail once equality has held.
        if (clazz.equals(PostRealmModel.class)) {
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
        // Message and PendingMessage are separate classes with separate proxies, so one is never
        // copied through the other's proxy.
        if (clazz.equals(Message.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createDetachedCopy((PendingMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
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
        // This model lives outside the domains packages but belongs to the same module, so it
        // needs a branch here like the rest.
        if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createDetachedCopy((HATEOASOperationsRealmModel) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass matches no model in this module. That covers a plain model
        // instance that is not a proxy, whose superclass is then the model's own parent, and a
        // model registered in another module. Any class added to the module needs its own branch
        // above, or detaching it fails here.
        throw getMissingProxyClassException(clazz);
    }
}
