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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm mediator for this module. It maps each model class to its RealmProxy, so every model class
 * in the module must have a branch here. A class left out still compiles, but at runtime it
 * reaches the final else and throws the missing-proxy exception.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates or updates one managed object of the class given, filled from the JSON object, and
     * returns it cast to E. The update flag goes unchanged to the matching proxy, and that proxy
     * decides how an existing row with the same primary key is handled. JSONException from the
     * proxy's parsing is thrown on to the caller, and nothing here catches it or rolls back.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Checks the requested class before any dispatch, so a bad argument fails here rather than
        // partway down the chain. The branches below compare with equals, so a subclass or proxy
        // subclass of a model does not match any branch. Callers must pass the exact model class.
        checkClass(clazz);

        // Call proxy's createOrUpdateUsingJsonObject()
        if (clazz.equals(StatusRealmModel.class)) {
            // Each branch hands the whole JSON object to one proxy, and parsing and writing happen
            // there. clazz.cast cannot fail, because the branch was entered only when clazz equals
            // the model class whose proxy made the object.
            return clazz.cast(ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UpdateRealmModel.class)) {
            // Branch order is a plain sequence of exact-equality tests. No class appears twice, so
            // the order changes only how many comparisons run before a match. Putting frequently
            // used classes earlier would speed them up without changing results.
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
            return clazz.cast(ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamRealmModel.class)) {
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
            // PostRealmModel comes after several stream models it may refer to, such as comments
            // and mentions. Any nested objects in the JSON are handled inside the proxy itself,
            // not by calling this method again from here, so the order of branches does not
            // control how related objects are created.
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
            // MediumRealmModel is matched by exact class like every other branch, so the wrapper,
            // progress and version models above it do not catch it even when their names look
            // related.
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
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageReceipt.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageInfo.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMarker.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Conversation.class)) {
            // Conversation and the conversation feature, member and mention classes each have
            // their own branch. Any of them can be created straight from JSON, not only as part of
            // a parent Conversation.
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
            // Message and PendingMessage are separate classes with separate proxies. A JSON object
            // meant for one cannot be written through the other's class.
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PendingMessage.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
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
            // HATEOASOperationsRealmModel lives in a client DTO package, not under domains, yet it
            // is still registered in this module. Its branch must stay here as long as it is part
            // of the module.
            return clazz.cast(ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only for a class with no branch above. getMissingProxyClassException builds
            // the exception, and the method throws it, so this method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
