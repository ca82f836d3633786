package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * This class is the module for the core models. Every model that this module dispatches must
 * appear in the chain inside insertOrUpdate below.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Resolves the concrete model class (the superclass for managed proxies) and forwards the call
     * to the matching generated proxy.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxy subclasses of the model class, so one step up the hierarchy
        // gives the model class that the branches below compare against. Only a single level is
        // stripped. An unmanaged subclass of a model that is not a proxy keeps its own class,
        // matches no branch and ends in the exception at the bottom. A null object fails here with
        // a NullPointerException before any dispatch takes place.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each branch uses exact class equality, not assignability, so at most one branch can
        // match a given class. The order of the chain therefore never changes the result. Related
        // models such as PostRealmModel and PostDraftRealmModel, or MediumRealmModel and
        // MediumWrapperRealmModel, cannot shadow one another. A new model needs its own branch
        // here, or its objects fall through to the exception.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // The cast cannot fail because the branch is only entered when the resolved class
            // equals the target type. The same cache map is handed on unchanged, so every proxy
            // writes into one shared map for the whole insert.
            return ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            // SyncRealmModel is dispatched like every other model. Its branch carries no special
            // handling.
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
            // The cast and the call below both use the navigationextensions package. If a model
            // changes package, the class literal, the cast and the proxy name must all be changed
            // together.
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            // ProfileRealmModel and SimpleProfileRealmModel are separate classes with separate
            // proxies. Equality checks keep the two apart even if one extends the other.
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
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
            // PostRealmModel is only matched by its exact class. A proxy of PostDraftRealmModel
            // resolves to PostDraftRealmModel in the first step and takes the earlier branch.
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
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
            // MediumRealmModel comes after the related file and medium models. Because matching is
            // exact, its position in the chain is not significant.
            return ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            // The legacy_chats models start here and run down to PendingMessage. Their proxy class
            // names encode the full package path, including the addons and actions subpackages.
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
            // The actions models sit one package deeper than the other addons. Their proxy names
            // include the extra "actions" segment to match.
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
            // AddonWrapper is matched by its exact class and does not catch any of the addon types
            // listed above it.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            // ChatMarker lives in its own chatmarkers subpackage. The proxy name mirrors that
            // subpackage.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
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
            // Message and PendingMessage are distinct branches. A PendingMessage is never routed
            // to the Message proxy through inheritance.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class)) {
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
            // This model sits under client.v2.dto rather than a domains package. It is still part
            // of this module and needs its branch here to be stored.
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel) object, cache);
        } else {
            // Reached for any class with no branch above, including classes from other modules.
            // Nothing is written in that case: the method throws instead of returning a value, so
            // callers never receive a result for an unknown type.
            throw getMissingProxyClassException(clazz);
        }
    }

}
