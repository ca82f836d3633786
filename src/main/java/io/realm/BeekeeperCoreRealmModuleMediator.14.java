package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for this module's model classes. Adding a model to the module means adding a matching
 * branch to the dispatch chains in this class, or that class will be reported as having no proxy.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Always throws: no model class in this module is embedded, so there is no case that copies
     * fields from the unmanaged source into the managed target, and the source, cache and flags
     * are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed target is a generated proxy subclass, so its superclass is the model class
        // the module declares; comparing the proxy's own class would never match and every call
        // would end in the missing-proxy exception.
        Class<?> clazz = managedTarget.getClass().getSuperclass();
        // Each branch compares classes with equals, so only an exact match of the superclass
        // counts; a subclass of one of these models falls through to the missing-proxy exception
        // rather than the not-embedded one.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel.class)) {
            // The name passed is the fully qualified class name as a string literal, so it has to
            // be kept in step by hand if the class is moved or renamed, or the message will name a
            // class that no longer exists.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.StatusRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.DraftRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.SyncRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamSelfRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumProgressRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageTranslation");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.ProgressAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.HighlightLastMessageAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.DisableInputAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.NextMessageParametersAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AwaitIncomingMessageAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ArchiveConversationAction");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.ActionWrapper");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.SendMessageAction");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.MentionsAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.TextOnlyInputAddon");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceipt");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageInfo");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.chatmarkers.ChatMarker");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.TypingNotificationsFeature");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeature");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationFeatures");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMember");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMention");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.ConversationMemberUser");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel");
        } else if (clazz.equals(ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Tells the Realm runtime that the bytecode transformer has already run over the model
     * classes, so managed instances are proxy subclasses and the superclass lookup above holds.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
