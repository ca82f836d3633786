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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Batch insert-or-update dispatch that routes Realm models to their generated proxies.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts or updates every object in the collection through the generated proxy for its model
     * class. The whole batch is dispatched on the class of the first element only.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator is used for the first object and then handed on for the rest. Because
        // next() has already consumed the first element, it is not written twice. Replacing this
        // with a fresh iterator later would insert the first object again.
        Iterator<? extends RealmModel> iter = objects.iterator();
        // One cache serves both the single insert of the first object and the bulk insert of the
        // rest. Every proxy call in this batch therefore sees the same record of objects already
        // written. Sizing it to the collection size avoids rehashing when each top-level object
        // gets one entry. Linked children can still grow it beyond that.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and returns without error. A null collection fails
        // earlier, at objects.iterator(), with a NullPointerException.
        if (iter.hasNext()) {
            //  We don't have to worry about anything else because the containing objects are always the same.
            RealmModel object = iter.next();
            // Managed objects are generated proxy subclasses of a model, so their superclass is
            // the model class that the branches below compare against. Unmanaged objects are
            // already the model class. A user-made subclass of a model is neither, so its class
            // matches no branch and the call throws.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Each branch uses exact class equality, not instanceof, so branch order does not
            // change which proxy is picked. Every model registered in this module needs a branch
            // both here and in the bulk chain below. If a model is missing from this chain, it
            // cannot be inserted through this method at all.
            if (clazz.equals(StatusRealmModel.class)) {
                // The first object goes to the proxy's single-object overload, which records it in
                // the shared cache before the rest are processed.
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
                // Models from the chat package follow the same dispatch as the others. Only the
                // class identity matters, not the package it lives in.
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
                // This is the last registered model. Any class that falls past it has no proxy
                // here and hits the exception below.
                ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, (HATEOASOperationsRealmModel) object, cache);
            } else {
                // Reached when the first object's class has no generated proxy in this module. The
                // exception is thrown before anything from the collection has been written by this
                // method.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining objects are handed to the proxy of the first object's class as a whole.
            if (iter.hasNext()) {
                // No element after the first is type-checked here. The rest of the iterator goes
                // to the proxy chosen by the first object's class, so every object in the
                // collection must be of that same model class. A mixed collection gets no separate
                // dispatch per element.
                if (clazz.equals(StatusRealmModel.class)) {
                    // Hands the remaining iterator to the proxy's bulk overload together with the
                    // same cache. The proxy then drains the iterator, so nothing after this call
                    // reads from it.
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
                    // This is the last bulk branch and must mirror the single-object branch for
                    // the same class above. Otherwise a collection of this model with more than
                    // one element would throw after its first element was already written.
                    ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insertOrUpdate(realm, iter, cache);
                } else {
                    // The same class already passed the first chain, so this is reached only if
                    // the two chains list different models. Keeping both chains in step means this
                    // branch never fires. If it does fire, the first object has already been
                    // written while the rest have not.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
