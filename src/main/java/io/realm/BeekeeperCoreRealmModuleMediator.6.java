package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * This mediator is annotated as a module, so the set of classes it dispatches on has to match the
 * model classes the module covers. A model left out of the chain below is rejected at insert time
 * and is not silently ignored.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes one object to the static insert of the proxy generated for its model class and
     * returns that proxy's long result unchanged. The realm and cache are handed on exactly as
     * received, so the same cache map is shared by whatever that proxy insert does with it. Each
     * model class appears in exactly one branch, and every branch ends in a return.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Managed objects arrive as their generated proxy subclass, so for those the lookup must
        // use the superclass to get back to the model class the branches compare against. Without
        // this step every proxy instance would miss all branches and fall through to the exception
        // below. Only one level is stripped, which matches a proxy that directly extends its
        // model. A null object fails here with a NullPointerException before any branch is tried.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The branches use Class.equals rather than instanceof or isAssignableFrom, so a match
        // needs the exact class. Because the classes are distinct and no class is tested twice,
        // the order of the branches decides nothing beyond how many comparisons run before a
        // match. Moving a branch up or down leaves behaviour unchanged. A model class added to
        // this module needs its own branch here and its own generated proxy, or its inserts throw
        // at the end.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // The cast cannot fail. Either the object's own class equals the model class, or the
            // object is a proxy whose superclass is the model class, and in both cases it is an
            // instance of that model.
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
            return ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            // This class is a different class from ProfileRealmModel, so an object of either type
            // reaches only its own proxy insert.
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            // A second profile model also exists, SimpleProfileRealmModel, with its own branch
            // just above. Each goes to its own proxy, and nothing here converts one into the
            // other.
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            return ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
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
            // The legacy_chats models from here to PendingMessage include classes without the
            // RealmModel suffix. That naming has no effect here, since dispatch compares only the
            // class object and never the name.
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
            // Same for ActionWrapper and the concrete action classes around it: each class
            // dispatches only to the proxy named after it.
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
            // AddonWrapper and the individual addon classes above each have separate branches. An
            // addon object is stored through its own proxy, and an AddonWrapper goes to its own,
            // so no wrapper is passed in place of the concrete type.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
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
            // Message has its own branch, separate from PendingMessage just below. The exact class
            // comparison keeps the two apart even if one of them extends the other.
            return ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            // If PendingMessage were a subclass of Message, instances would still land here and
            // not in the Message branch, because the lookup compares exact classes and does not
            // test assignability.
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
            return ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel) object, cache);
        }
        // Reached for any class that matched none of the branches above, including a subclass of a
        // listed model that is not itself a proxy, since the comparison is exact equality. The
        // method never returns a value for an unlisted class; it always throws whatever exception
        // getMissingProxyClassException builds for clazz.
        throw getMissingProxyClassException(clazz);
    }

}
