package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * This mediator builds a proxy object for each model class of this module and reports which
 * classes the module holds.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * This set is the module's class list returned by getModelClasses. Every class in it should
     * have a matching branch in newInstance, or creating that class throws.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per thread, so one thread's pending row and column info never leaks into
        // a proxy built on another thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be set before any proxy constructor runs, because each proxy reads
            // its realm, row, column info and field settings from this thread's context while it
            // is constructed. Reversing this order would leave new proxies unbound.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // A class outside this module is rejected here, before any proxy is built. The context
            // set above is still cleared by the finally block.
            checkClass(clazz);
    
            // Each test uses exact class equality, not assignability, so a subclass of a model
            // never matches its parent's branch and falls through to the missing-proxy exception.
            // The order of the branches does not matter, since no class can equal two of them.
            if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
                // clazz.cast only checks the type at run time. It succeeds because each proxy is
                // built for the model class its branch tests, so every new model class needs a
                // branch pairing it with its own proxy.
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
                return clazz.cast(new ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy());
            } else {
                // This is reached when a class passes checkClass but has no branch above, meaning
                // the module's class set and this chain disagree. The caller gets an exception
                // instead of a null.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps stale state out of the next newInstance call on this
            // thread, even when checkClass or the missing-proxy branch throws.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The same set instance is returned on every call, so callers see the module's full class
        // list rather than building their own.
        return MODEL_CLASSES;
    }

}
