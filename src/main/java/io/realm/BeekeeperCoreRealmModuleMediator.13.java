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

/**
 * Realm uses this mediator to answer per-class schema questions for every model in this module;
 * each model class needs a branch here or calls for it fail.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * None of the known model classes is embedded; an unknown class raises the missing proxy error.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The match is by exact class equality, so a subclass or generated proxy class of a model
        // does not match any branch and falls through to the exception. A null class throws
        // NullPointerException here before any branch is tested.
        if (clazz.equals(StatusRealmModel.class)) {
            // False means Realm treats the class as a top-level object type with its own table
            // that can be queried and stored on its own, rather than living only inside a parent
            // object.
            return false;
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return false;
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return false;
        } else if (clazz.equals(DraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(SyncRealmModel.class)) {
            return false;
        } else if (clazz.equals(LinkRealmModel.class)) {
            return false;
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return false;
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return false;
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return false;
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return false;
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamRealmModel.class)) {
            return false;
        } else if (clazz.equals(CommentRealmModel.class)) {
            return false;
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return false;
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return false;
        } else if (clazz.equals(PostRealmModel.class)) {
            return false;
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return false;
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return false;
        } else if (clazz.equals(MediumRealmModel.class)) {
            return false;
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return false;
        } else if (clazz.equals(MessageTranslation.class)) {
            // The addon and action classes are also reported as top-level types, so their objects
            // exist independently of the message or wrapper that references them. Changing one to
            // true would change how Realm stores and deletes it and requires matching schema and
            // migration changes.
            return false;
        } else if (clazz.equals(ProgressAddon.class)) {
            return false;
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return false;
        } else if (clazz.equals(DisableInputAddon.class)) {
            return false;
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return false;
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return false;
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            // ActionWrapper and AddonWrapper appear among the classes they refer to. Since every
            // branch is an exact equality test, the order of branches does not affect the result.
            return false;
        } else if (clazz.equals(ActionWrapper.class)) {
            return false;
        } else if (clazz.equals(SendMessageAction.class)) {
            return false;
        } else if (clazz.equals(InputOptionsOption.class)) {
            return false;
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return false;
        } else if (clazz.equals(MentionsAddon.class)) {
            return false;
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return false;
        } else if (clazz.equals(AddonWrapper.class)) {
            return false;
        } else if (clazz.equals(MessageReceipt.class)) {
            return false;
        } else if (clazz.equals(MessageInfo.class)) {
            return false;
        } else if (clazz.equals(ChatMarker.class)) {
            return false;
        } else if (clazz.equals(Conversation.class)) {
            return false;
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return false;
        } else if (clazz.equals(ConversationFeature.class)) {
            return false;
        } else if (clazz.equals(ConversationFeatures.class)) {
            return false;
        } else if (clazz.equals(ConversationMember.class)) {
            return false;
        } else if (clazz.equals(ConversationMention.class)) {
            return false;
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return false;
        } else if (clazz.equals(Message.class)) {
            return false;
        } else if (clazz.equals(PendingMessage.class)) {
            return false;
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return false;
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return false;
        } else if (clazz.equals(UserRealmModel.class)) {
            return false;
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return false;
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            // This class comes from a DTO package rather than a dbmodels package, yet it is still
            // part of this module's schema and must keep its branch.
            return false;
        } else {
            // The exception is thrown rather than returning a default, so a model that was added
            // to the module without a branch here fails loudly instead of being silently treated
            // as not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
