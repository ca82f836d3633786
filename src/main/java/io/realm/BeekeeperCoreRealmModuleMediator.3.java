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
 * Mediator that maps Realm model classes to their simple names and back, and reports
 * which of them have a primary key.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Maps a model class to the fixed name it is known by. The match is on the exact class, so a
     * subclass of a listed model is not found here and falls through to the exception. Every
     * string returned must be spelled exactly as the matching key in getClazzImpl, or a name
     * produced here cannot be turned back into a class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison so that a rejected argument fails through checkClass rather
        // than ending up in the missing-proxy branch below.
        checkClass(clazz);

        // Each branch uses equals on Class objects, so the order of the chain does not change the
        // result. A new model can be appended anywhere before the final else. Look-up time grows
        // linearly with the number of models: a class near the end, such as
        // HATEOASOperationsRealmModel, is compared against every earlier entry first.
        if (clazz.equals(StatusRealmModel.class)) {
            return "StatusRealmModel";
        } else if (clazz.equals(UpdateRealmModel.class)) {
            return "UpdateRealmModel";
        } else if (clazz.equals(AnnouncementRealmModel.class)) {
            return "AnnouncementRealmModel";
        } else if (clazz.equals(DraftRealmModel.class)) {
            return "DraftRealmModel";
        } else if (clazz.equals(SyncRealmModel.class)) {
            return "SyncRealmModel";
        } else if (clazz.equals(LinkRealmModel.class)) {
            return "LinkRealmModel";
        } else if (clazz.equals(NavigationExtensionRealmModel.class)) {
            return "NavigationExtensionRealmModel";
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return "NotificationRealmModel";
        } else if (clazz.equals(DropdownOptionRealmModel.class)) {
            return "DropdownOptionRealmModel";
        } else if (clazz.equals(ProfileFieldRealmModel.class)) {
            return "ProfileFieldRealmModel";
        } else if (clazz.equals(SimpleProfileRealmModel.class)) {
            return "SimpleProfileRealmModel";
        } else if (clazz.equals(ProfileRealmModel.class)) {
            return "ProfileRealmModel";
        } else if (clazz.equals(MediumWrapperRealmModel.class)) {
            return "MediumWrapperRealmModel";
        } else if (clazz.equals(PostDraftRealmModel.class)) {
            return "PostDraftRealmModel";
        } else if (clazz.equals(StreamMentionRealmModel.class)) {
            return "StreamMentionRealmModel";
        } else if (clazz.equals(StreamRealmModel.class)) {
            return "StreamRealmModel";
        } else if (clazz.equals(CommentRealmModel.class)) {
            return "CommentRealmModel";
        } else if (clazz.equals(PollOptionRealmModel.class)) {
            return "PollOptionRealmModel";
        } else if (clazz.equals(PostTranslationRealmModel.class)) {
            return "PostTranslationRealmModel";
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return "StreamSelfRealmModel";
        } else if (clazz.equals(LanguageInformationRealmModel.class)) {
            return "LanguageInformationRealmModel";
        } else if (clazz.equals(PostRealmModel.class)) {
            return "PostRealmModel";
        } else if (clazz.equals(CommentTranslationRealmModel.class)) {
            return "CommentTranslationRealmModel";
        } else if (clazz.equals(FileDownloadRealmModel.class)) {
            return "FileDownloadRealmModel";
        } else if (clazz.equals(MediumProgressRealmModel.class)) {
            return "MediumProgressRealmModel";
        } else if (clazz.equals(MediumVersionRealmModel.class)) {
            return "MediumVersionRealmModel";
        } else if (clazz.equals(FileAttachmentRealmModel.class)) {
            return "FileAttachmentRealmModel";
        } else if (clazz.equals(FileUploadRealmModel.class)) {
            return "FileUploadRealmModel";
        } else if (clazz.equals(MediumRealmModel.class)) {
            return "MediumRealmModel";
        } else if (clazz.equals(VideoPlaybackPositionRealmModel.class)) {
            return "VideoPlaybackPositionRealmModel";
        } else if (clazz.equals(MessageTranslation.class)) {
            return "MessageTranslation";
        } else if (clazz.equals(ProgressAddon.class)) {
            return "ProgressAddon";
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return "HighlightLastMessageAddon";
        } else if (clazz.equals(DisableInputAddon.class)) {
            return "DisableInputAddon";
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return "NextMessageParametersAddon";
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return "AwaitIncomingMessageAddon";
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            return "ArchiveConversationAction";
        } else if (clazz.equals(ActionWrapper.class)) {
            return "ActionWrapper";
        } else if (clazz.equals(SendMessageAction.class)) {
            return "SendMessageAction";
        } else if (clazz.equals(InputOptionsOption.class)) {
            return "InputOptionsOption";
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return "InputOptionsAddon";
        } else if (clazz.equals(MentionsAddon.class)) {
            return "MentionsAddon";
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return "TextOnlyInputAddon";
        } else if (clazz.equals(AddonWrapper.class)) {
            return "AddonWrapper";
        } else if (clazz.equals(MessageReceipt.class)) {
            return "MessageReceipt";
        } else if (clazz.equals(MessageInfo.class)) {
            return "MessageInfo";
        } else if (clazz.equals(ChatMarker.class)) {
            return "ChatMarker";
        } else if (clazz.equals(Conversation.class)) {
            return "Conversation";
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return "TypingNotificationsFeature";
        } else if (clazz.equals(ConversationFeature.class)) {
            return "ConversationFeature";
        } else if (clazz.equals(ConversationFeatures.class)) {
            return "ConversationFeatures";
        } else if (clazz.equals(ConversationMember.class)) {
            return "ConversationMember";
        } else if (clazz.equals(ConversationMention.class)) {
            return "ConversationMention";
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return "ConversationMemberUser";
        } else if (clazz.equals(Message.class)) {
            return "Message";
        } else if (clazz.equals(PendingMessage.class)) {
            return "PendingMessage";
        } else if (clazz.equals(ChannelCredentialsRealmModel.class)) {
            return "ChannelCredentialsRealmModel";
        } else if (clazz.equals(ClientConfigRealmModel.class)) {
            return "ClientConfigRealmModel";
        } else if (clazz.equals(UserRealmModel.class)) {
            return "UserRealmModel";
        } else if (clazz.equals(XMPPConfigRealmModel.class)) {
            return "XMPPConfigRealmModel";
        } else if (clazz.equals(PushNotificationRealmModel.class)) {
            return "PushNotificationRealmModel";
        } else if (clazz.equals(HATEOASOperationsRealmModel.class)) {
            return "HATEOASOperationsRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl. For example, "PostRealmModel" gives PostRealmModel.class.
     * Any pair added or renamed in one method has to be mirrored in the other so that a round trip
     * returns the starting value.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Validates the name before matching, so an argument rejected by checkClassName never
        // reaches the string comparisons.
        checkClassName(className);

        // String.equals is exact and case sensitive. "postrealmmodel" or a name with surrounding
        // spaces matches nothing and ends in the exception. A fully qualified name such as one
        // starting with the package path is not accepted either; only the simple names listed here
        // match.
        if (className.equals("StatusRealmModel")) {
            return StatusRealmModel.class;
        } else if (className.equals("UpdateRealmModel")) {
            return UpdateRealmModel.class;
        } else if (className.equals("AnnouncementRealmModel")) {
            return AnnouncementRealmModel.class;
        } else if (className.equals("DraftRealmModel")) {
            return DraftRealmModel.class;
        } else if (className.equals("SyncRealmModel")) {
            return SyncRealmModel.class;
        } else if (className.equals("LinkRealmModel")) {
            return LinkRealmModel.class;
        } else if (className.equals("NavigationExtensionRealmModel")) {
            return NavigationExtensionRealmModel.class;
        } else if (className.equals("NotificationRealmModel")) {
            return NotificationRealmModel.class;
        } else if (className.equals("DropdownOptionRealmModel")) {
            return DropdownOptionRealmModel.class;
        } else if (className.equals("ProfileFieldRealmModel")) {
            return ProfileFieldRealmModel.class;
        } else if (className.equals("SimpleProfileRealmModel")) {
            return SimpleProfileRealmModel.class;
        } else if (className.equals("ProfileRealmModel")) {
            return ProfileRealmModel.class;
        } else if (className.equals("MediumWrapperRealmModel")) {
            return MediumWrapperRealmModel.class;
        } else if (className.equals("PostDraftRealmModel")) {
            return PostDraftRealmModel.class;
        } else if (className.equals("StreamMentionRealmModel")) {
            return StreamMentionRealmModel.class;
        } else if (className.equals("StreamRealmModel")) {
            return StreamRealmModel.class;
        } else if (className.equals("CommentRealmModel")) {
            return CommentRealmModel.class;
        } else if (className.equals("PollOptionRealmModel")) {
            return PollOptionRealmModel.class;
        } else if (className.equals("PostTranslationRealmModel")) {
            return PostTranslationRealmModel.class;
        } else if (className.equals("StreamSelfRealmModel")) {
            return StreamSelfRealmModel.class;
        } else if (className.equals("LanguageInformationRealmModel")) {
            return LanguageInformationRealmModel.class;
        } else if (className.equals("PostRealmModel")) {
            return PostRealmModel.class;
        } else if (className.equals("CommentTranslationRealmModel")) {
            return CommentTranslationRealmModel.class;
        } else if (className.equals("FileDownloadRealmModel")) {
            return FileDownloadRealmModel.class;
        } else if (className.equals("MediumProgressRealmModel")) {
            return MediumProgressRealmModel.class;
        } else if (className.equals("MediumVersionRealmModel")) {
            return MediumVersionRealmModel.class;
        } else if (className.equals("FileAttachmentRealmModel")) {
            return FileAttachmentRealmModel.class;
        } else if (className.equals("FileUploadRealmModel")) {
            return FileUploadRealmModel.class;
        } else if (className.equals("MediumRealmModel")) {
            return MediumRealmModel.class;
        } else if (className.equals("VideoPlaybackPositionRealmModel")) {
            return VideoPlaybackPositionRealmModel.class;
        } else if (className.equals("MessageTranslation")) {
            return MessageTranslation.class;
        } else if (className.equals("ProgressAddon")) {
            return ProgressAddon.class;
        } else if (className.equals("HighlightLastMessageAddon")) {
            return HighlightLastMessageAddon.class;
        } else if (className.equals("DisableInputAddon")) {
            return DisableInputAddon.class;
        } else if (className.equals("NextMessageParametersAddon")) {
            return NextMessageParametersAddon.class;
        } else if (className.equals("AwaitIncomingMessageAddon")) {
            return AwaitIncomingMessageAddon.class;
        } else if (className.equals("ArchiveConversationAction")) {
            return ArchiveConversationAction.class;
        } else if (className.equals("ActionWrapper")) {
            return ActionWrapper.class;
        } else if (className.equals("SendMessageAction")) {
            return SendMessageAction.class;
        } else if (className.equals("InputOptionsOption")) {
            return InputOptionsOption.class;
        } else if (className.equals("InputOptionsAddon")) {
            return InputOptionsAddon.class;
        } else if (className.equals("MentionsAddon")) {
            return MentionsAddon.class;
        } else if (className.equals("TextOnlyInputAddon")) {
            return TextOnlyInputAddon.class;
        } else if (className.equals("AddonWrapper")) {
            return AddonWrapper.class;
        } else if (className.equals("MessageReceipt")) {
            return MessageReceipt.class;
        } else if (className.equals("MessageInfo")) {
            return MessageInfo.class;
        } else if (className.equals("ChatMarker")) {
            return ChatMarker.class;
        } else if (className.equals("Conversation")) {
            return Conversation.class;
        } else if (className.equals("TypingNotificationsFeature")) {
            return TypingNotificationsFeature.class;
        } else if (className.equals("ConversationFeature")) {
            return ConversationFeature.class;
        } else if (className.equals("ConversationFeatures")) {
            return ConversationFeatures.class;
        } else if (className.equals("ConversationMember")) {
            return ConversationMember.class;
        } else if (className.equals("ConversationMention")) {
            return ConversationMention.class;
        } else if (className.equals("ConversationMemberUser")) {
            // "Message" matches only itself, not "MessageInfo", "MessageReceipt" or
            // "MessageTranslation", because whole strings are compared. That is why the shorter
            // name can sit after the longer ones without shadowing them.
            return ConversationMemberUser.class;
        } else if (className.equals("Message")) {
            return Message.class;
        } else if (className.equals("PendingMessage")) {
            return PendingMessage.class;
        } else if (className.equals("ChannelCredentialsRealmModel")) {
            return ChannelCredentialsRealmModel.class;
        } else if (className.equals("ClientConfigRealmModel")) {
            return ClientConfigRealmModel.class;
        } else if (className.equals("UserRealmModel")) {
            return UserRealmModel.class;
        } else if (className.equals("XMPPConfigRealmModel")) {
            return XMPPConfigRealmModel.class;
        } else if (className.equals("PushNotificationRealmModel")) {
            return PushNotificationRealmModel.class;
        } else if (className.equals("HATEOASOperationsRealmModel")) {
            return HATEOASOperationsRealmModel.class;
        } else {
            // An unknown name throws instead of returning null, so every class this method returns
            // is one of the listed models.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a model class has a primary key. Unlike the two methods above, it uses
     * isAssignableFrom, so a subclass of a listed model also answers true. It does not call
     * checkClass, so an unlisted class simply returns false instead of throwing.
     * Class.isAssignableFrom throws NullPointerException for a null argument, so a null clazz
     * fails there.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Only the classes in this chain answer true. Models mapped above but absent here, such as
        // DropdownOptionRealmModel, ProfileFieldRealmModel, StreamMentionRealmModel,
        // PollOptionRealmModel, StreamSelfRealmModel, LanguageInformationRealmModel,
        // MediumProgressRealmModel, MediumVersionRealmModel, the addon and option classes,
        // ActionWrapper, SendMessageAction, the conversation feature classes, ConversationMention,
        // ConversationMemberUser, ChannelCredentialsRealmModel, PushNotificationRealmModel and
        // HATEOASOperationsRealmModel, return false. When a model gains or loses a primary key,
        // its entry must be added here or removed, or this answer disagrees with the model. The ||
        // chain stops at the first true, so order affects only speed and not the result.
        return StatusRealmModel.class.isAssignableFrom(clazz)
                || UpdateRealmModel.class.isAssignableFrom(clazz)
                || AnnouncementRealmModel.class.isAssignableFrom(clazz)
                || DraftRealmModel.class.isAssignableFrom(clazz)
                || SyncRealmModel.class.isAssignableFrom(clazz)
                || LinkRealmModel.class.isAssignableFrom(clazz)
                || NavigationExtensionRealmModel.class.isAssignableFrom(clazz)
                || NotificationRealmModel.class.isAssignableFrom(clazz)
                || SimpleProfileRealmModel.class.isAssignableFrom(clazz)
                || ProfileRealmModel.class.isAssignableFrom(clazz)
                || MediumWrapperRealmModel.class.isAssignableFrom(clazz)
                || PostDraftRealmModel.class.isAssignableFrom(clazz)
                || StreamRealmModel.class.isAssignableFrom(clazz)
                || CommentRealmModel.class.isAssignableFrom(clazz)
                || PostTranslationRealmModel.class.isAssignableFrom(clazz)
                || PostRealmModel.class.isAssignableFrom(clazz)
                || CommentTranslationRealmModel.class.isAssignableFrom(clazz)
                || FileDownloadRealmModel.class.isAssignableFrom(clazz)
                || FileAttachmentRealmModel.class.isAssignableFrom(clazz)
                || FileUploadRealmModel.class.isAssignableFrom(clazz)
                || MediumRealmModel.class.isAssignableFrom(clazz)
                || VideoPlaybackPositionRealmModel.class.isAssignableFrom(clazz)
                || MessageTranslation.class.isAssignableFrom(clazz)
                || ArchiveConversationAction.class.isAssignableFrom(clazz)
                || MessageReceipt.class.isAssignableFrom(clazz)
                || MessageInfo.class.isAssignableFrom(clazz)
                || ChatMarker.class.isAssignableFrom(clazz)
                || Conversation.class.isAssignableFrom(clazz)
                || ConversationMember.class.isAssignableFrom(clazz)
                || Message.class.isAssignableFrom(clazz)
                || PendingMessage.class.isAssignableFrom(clazz)
                || ClientConfigRealmModel.class.isAssignableFrom(clazz)
                || UserRealmModel.class.isAssignableFrom(clazz)
                || XMPPConfigRealmModel.class.isAssignableFrom(clazz)
                ;
    }

}
