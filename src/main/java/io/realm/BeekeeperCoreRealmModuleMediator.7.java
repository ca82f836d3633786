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
import java.util.Iterator;

/**
 * Routes Realm insert calls to the generated proxy class for each model in this module. Every
 * model class listed in the imports must appear in both dispatch chains of insert, otherwise
 * objects of that class fall through to getMissingProxyClassException.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts more than one {@link io.realm.RealmModel} instance, dispatching to the
     * generated proxy of the first object's model class.
     *
     * @param realm the Realm to insert into.
     * @param objects the objects to be inserted into Realm.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator serves both phases. The first next() call below takes the first object
        // out, so the later bulk call only sees the objects after it and never inserts the first
        // one twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache is shared by the single-object call and the bulk call, so both see the same
        // entries for models already handled in this insert. Its initial capacity is the
        // collection size; for 50 objects the map starts with room for 50 entries, and nested
        // objects can grow it further.
        java.util.HashMap<RealmModel, Long> cache =
            new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything. Nothing is inserted, no proxy is looked up and no
        // exception is thrown, even though no type could be determined.
        if (iterator.hasNext()) {
            //  We don't have to worry about anything except the first object, as the type should be
            //  consistent between objects.
            RealmModel firstObj = iterator.next();
            // A raw Class is used because it is only compared against model class literals and
            // passed to getMissingProxyClassException.
            Class clazz;
            // Managed objects are instances of the generated proxy subclass, not of the model
            // class itself, so their runtime class would match none of the branches below.
            if (firstObj instanceof RealmObjectProxy) {
                // The superclass of a proxy instance is the model class, and that is the class the
                // dispatch chains compare against.
                clazz = firstObj.getClass().getSuperclass();
            } else {
                // An unmanaged object's runtime class is used as is, so an instance of a subclass
                // of a model class will not equal any listed class and ends in the exception
                // below.
                clazz = firstObj.getClass();
            }

            // The comparison uses exact class equality, not instanceof. The order of the branches
            // therefore does not affect which proxy is chosen, because each class can match only
            // one branch.
            if (clazz.equals(StatusRealmModel.class)) {
                // The first object goes through the single-object insert, which takes the concrete
                // model type. That is why it is cast here, while the remaining objects are handed
                // over as an untyped iterator.
                ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, (StatusRealmModel) firstObj, cache);
            } else if (clazz.equals(UpdateRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, (UpdateRealmModel) firstObj, cache);
            } else if (clazz.equals(AnnouncementRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, (AnnouncementRealmModel) firstObj, cache);
            } else if (clazz.equals(DraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, (DraftRealmModel) firstObj, cache);
            } else if (clazz.equals(SyncRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, (SyncRealmModel) firstObj, cache);
            } else if (clazz.equals(LinkRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, (LinkRealmModel) firstObj, cache);
            } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, (NavigationExtensionRealmModel) firstObj, cache);
            } else if (clazz.equals(NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, (NotificationRealmModel) firstObj, cache);
            } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, (DropdownOptionRealmModel) firstObj, cache);
            } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, (ProfileFieldRealmModel) firstObj, cache);
            } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (SimpleProfileRealmModel) firstObj, cache);
            } else if (clazz.equals(ProfileRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, (ProfileRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, (MediumWrapperRealmModel) firstObj, cache);
            } else if (clazz.equals(PostDraftRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, (PostDraftRealmModel) firstObj, cache);
            } else if (clazz.equals(StreamMentionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, (StreamMentionRealmModel) firstObj, cache);
            } else if (clazz.equals(StreamRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, (StreamRealmModel) firstObj, cache);
            } else if (clazz.equals(CommentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, (CommentRealmModel) firstObj, cache);
            } else if (clazz.equals(PollOptionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, (PollOptionRealmModel) firstObj, cache);
            } else if (clazz.equals(PostTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, (PostTranslationRealmModel) firstObj, cache);
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, (StreamSelfRealmModel) firstObj, cache);
            } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, (LanguageInformationRealmModel) firstObj, cache);
            } else if (clazz.equals(PostRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, (PostRealmModel) firstObj, cache);
            } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, (CommentTranslationRealmModel) firstObj, cache);
            } else if (clazz.equals(FileDownloadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, (FileDownloadRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumProgressRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, (MediumProgressRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumVersionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, (MediumVersionRealmModel) firstObj, cache);
            } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, (FileAttachmentRealmModel) firstObj, cache);
            } else if (clazz.equals(FileUploadRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, (FileUploadRealmModel) firstObj, cache);
            } else if (clazz.equals(MediumRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, (MediumRealmModel) firstObj, cache);
            } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, (VideoPlaybackPositionRealmModel) firstObj, cache);
            } else if (clazz.equals(MessageTranslation.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insert(realm, (MessageTranslation) firstObj, cache);
            } else if (clazz.equals(ProgressAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, (ProgressAddon) firstObj, cache);
            } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, (HighlightLastMessageAddon) firstObj, cache);
            } else if (clazz.equals(DisableInputAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, (DisableInputAddon) firstObj, cache);
            } else if (clazz.equals(NextMessageParametersAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, (NextMessageParametersAddon) firstObj, cache);
            } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, (AwaitIncomingMessageAddon) firstObj, cache);
            } else if (clazz.equals(ArchiveConversationAction.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, (ArchiveConversationAction) firstObj, cache);
            } else if (clazz.equals(ActionWrapper.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insert(realm, (ActionWrapper) firstObj, cache);
            } else if (clazz.equals(SendMessageAction.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, (SendMessageAction) firstObj, cache);
            } else if (clazz.equals(InputOptionsOption.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insert(realm, (InputOptionsOption) firstObj, cache);
            } else if (clazz.equals(InputOptionsAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, (InputOptionsAddon) firstObj, cache);
            } else if (clazz.equals(MentionsAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, (MentionsAddon) firstObj, cache);
            } else if (clazz.equals(TextOnlyInputAddon.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, (TextOnlyInputAddon) firstObj, cache);
            } else if (clazz.equals(AddonWrapper.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insert(realm, (AddonWrapper) firstObj, cache);
            } else if (clazz.equals(MessageReceipt.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insert(realm, (MessageReceipt) firstObj, cache);
            } else if (clazz.equals(MessageInfo.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insert(realm, (MessageInfo) firstObj, cache);
            } else if (clazz.equals(ChatMarker.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insert(realm, (ChatMarker) firstObj, cache);
            } else if (clazz.equals(Conversation.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insert(realm, (Conversation) firstObj, cache);
            } else if (clazz.equals(TypingNotificationsFeature.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, (TypingNotificationsFeature) firstObj, cache);
            } else if (clazz.equals(ConversationFeature.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, (ConversationFeature) firstObj, cache);
            } else if (clazz.equals(ConversationFeatures.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insert(realm, (ConversationFeatures) firstObj, cache);
            } else if (clazz.equals(ConversationMember.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insert(realm, (ConversationMember) firstObj, cache);
            } else if (clazz.equals(ConversationMention.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insert(realm, (ConversationMention) firstObj, cache);
            } else if (clazz.equals(ConversationMemberUser.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insert(realm, (ConversationMemberUser) firstObj, cache);
            } else if (clazz.equals(Message.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insert(realm, (Message) firstObj, cache);
            } else if (clazz.equals(PendingMessage.class)) {
                ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insert(realm, (PendingMessage) firstObj, cache);
            } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, (ChannelCredentialsRealmModel) firstObj, cache);
            } else if (clazz.equals(ClientConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, (ClientConfigRealmModel) firstObj, cache);
            } else if (clazz.equals(UserRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, (UserRealmModel) firstObj, cache);
            } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, (XMPPConfigRealmModel) firstObj, cache);
            } else if (clazz.equals(PushNotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, (PushNotificationRealmModel) firstObj, cache);
            } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, (HATEOASOperationsRealmModel) firstObj, cache);
            } else {
                // This is only reached when the first object's class is not part of this module.
                // Since no branch above ran, nothing from the collection has been inserted when
                // the exception is thrown.
                throw getMissingProxyClassException(clazz);
            }
            // The bulk call runs only when at least one object follows the first one. A collection
            // with a single object is fully handled by the single-object insert above.
            if (iterator.hasNext()) {
                // The remaining objects are not type-checked here. They all go to the proxy
                // selected from the first object's class, which relies on the rule that every
                // object in the collection has that same model class.
                if (clazz.equals(StatusRealmModel.class)) {
                    // This chain must list exactly the same classes as the chain above. A class
                    // present only in the first chain would insert its first object and then throw
                    // for the rest, leaving a partly inserted collection.
                    ch_beekeeper_sdk_core_domains_status_dbmodels_StatusRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UpdateRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_UpdateRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnouncementRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_status_dbmodels_AnnouncementRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_DraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SyncRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_SyncRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LinkRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_shared_dbmodels_LinkRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_navigationextensions_dbmodels_NavigationExtensionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_notifications_dbmodels_NotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DropdownOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_DropdownOptionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileFieldRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileFieldRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SimpleProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_ProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumWrapperRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_MediumWrapperRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostDraftRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamMentionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamMentionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollOptionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PollOptionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamSelfRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_StreamSelfRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LanguageInformationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_LanguageInformationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_PostRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentTranslationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_streams_dbmodels_CommentTranslationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileDownloadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileDownloadRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumProgressRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumProgressRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumVersionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumVersionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileAttachmentRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileAttachmentRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileUploadRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_FileUploadRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_files_dbmodels_MediumRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_videos_dbmodels_VideoPlaybackPositionRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageTranslation.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgressAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_ProgressAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_HighlightLastMessageAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DisableInputAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_DisableInputAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NextMessageParametersAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_NextMessageParametersAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArchiveConversationAction.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActionWrapper.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_ActionWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SendMessageAction.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_actions_SendMessageActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InputOptionsOption.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InputOptionsAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_InputOptionsAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MentionsAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_MentionsAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TextOnlyInputAddon.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_TextOnlyInputAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddonWrapper.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_addons_AddonWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageReceipt.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageReceiptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageInfo.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMarker.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_chatmarkers_ChatMarkerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Conversation.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TypingNotificationsFeature.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_TypingNotificationsFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationFeature.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationFeatures.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationFeaturesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMember.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMention.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMentionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMemberUser.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_ConversationMemberUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PendingMessage.class)) {
                    ch_beekeeper_sdk_core_domains_legacy_chats_dbmodels_PendingMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ChannelCredentialsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ClientConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_ClientConfigRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_UserRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(XMPPConfigRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_config_dbmodels_XMPPConfigRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PushNotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_domains_push_notifications_dbmodels_PushNotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
                    ch_beekeeper_sdk_core_client_v2_dto_HATEOASOperationsRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    // clazz has already matched a branch in the first chain, so this is reached
                    // only if the two chains list different classes. When that happens, the first
                    // object is already inserted when the exception is thrown.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
