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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Mediator for this module's model classes. Each model class needs its own branch below; a model
 * with no branch falls through to the missing-proxy exception.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds one object of the requested model class from the JSON stream by handing the reader to
     * that class's proxy. Only the class exactly equal to clazz is matched, so a subclass or a
     * proxy class passed as clazz matches no branch and ends in the exception at the bottom. The
     * reader is passed on as it is, and each proxy reads it in its own way. An IOException from
     * the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before any branch, so a failure here stops the call before the reader is touched.
        checkClass(clazz);

        //noinspection unchecked
        if (clazz.equals(StatusRealmModel.class)) {
            // The checks use exact equality, so at most one branch can match and their order does
            // not change the result. clazz.cast throws a ClassCastException if the proxy returns
            // an object that is not an instance of clazz. The extra (E) cast only satisfies the
            // generic return type.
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
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(MessageTranslation.class)) {
            // Each proxy name is the model's full package path with dots replaced by underscores
            // and "RealmProxy" added. A renamed or moved model needs its proxy name changed here
            // as well.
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
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        //noinspection unchecked
        if (clazz.equals(ChannelCredentialsRealmModel.class)) {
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
            return (E) clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached only when clazz equals none of the listed model classes. No object is created,
        // and the reader is left where it was.
        throw getMissingProxyClassException(clazz);
    }

}
