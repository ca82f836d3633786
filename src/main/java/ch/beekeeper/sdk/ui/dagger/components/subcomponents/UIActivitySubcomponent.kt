/*
 * Declares the Dagger members-injection entry points for the screen activities. Each overload
 * takes one activity and, through the code Dagger generates for this interface, sets that
 * activity's @Inject fields and calls its @Inject methods. The values come from bindings visible
 * here or in the parent component. An activity gets nothing until it calls the overload for its
 * own type on an instance of this subcomponent, so it must make that call before it reads any
 * injected member. Overloads are chosen at compile time by the argument's static type, which
 * matters when activities inherit from one another.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.activities.ArtifactActivity
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.activities.InviteUserActivity
import ch.beekeeper.sdk.ui.activities.MessageInfoActivity
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity
import ch.beekeeper.sdk.ui.activities.PollEditorActivity
import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.SupportActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.dagger.scopes.UIActivityScope
import ch.beekeeper.sdk.ui.domains.information.InformationActivity
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity

import dagger.Subcomponent

@UIActivityScope
@Subcomponent
interface UIActivitySubcomponent {
    fun inject(pinCodeActivity: PinCodeActivity)
    fun inject(pinCodeSettingsActivity: PinCodeSettingsActivity)
    fun inject(forgotPinCodeActivity: ForgotPinCodeActivity)
    fun inject(mandatoryCreatePinCodeActivity: MandatoryCreatePinCodeActivity)
    fun inject(changePinCodeActivity: ChangePinCodeActivity)
    fun inject(enableBiometricsActivity: EnableBiometricsActivity)

    /**
     * Dagger checks at build time that every dependency these activities request can be satisfied
     * from this scope or an ancestor. A missing binding fails the build rather than the call at
     * runtime.
     */
    fun inject(conversationActivity: ConversationActivity)
    fun inject(conversationCreateActivity: ConversationCreateActivity)
    fun inject(conversationShareActivity: ConversationShareActivity)
    fun inject(conversationsArchiveActivity: ConversationsArchiveActivity)
    fun inject(groupConversationCreateActivity: GroupConversationCreateActivity)
    fun inject(messageInfoActivity: MessageInfoActivity)

    fun inject(userSelectorActivity: UserSelectorActivity)

    fun inject(internalBrowserActivity: InternalBrowserActivity)

    fun inject(profileEditorActivity: ProfileEditorActivity)
    fun inject(profileActivity: ProfileActivity)
    fun inject(missingProfileActivity: MissingProfileActivity)

    fun inject(inviteUserActivity: InviteUserActivity)
    fun inject(qrOnboardingActivity: QrOnboardingActivity)

    fun inject(supportActivity: SupportActivity)
    fun inject(settingsActivity: SettingsActivity)

    fun inject(imagesActivity: ImagesActivity)

    fun inject(onboardingVideoActivity: OnboardingVideoActivity)
    fun inject(groupConversationAddUserActivity: GroupConversationAddUserActivity)
    fun inject(groupConversationDetailsActivity: GroupConversationDetailsActivity)
    fun inject(composerMediumActivity: ComposerMediumActivity)
    /**
     * The return type is Unit because the activity passed in is filled in place, so the caller
     * keeps using its own reference rather than receiving a new object.
     */
    fun inject(homeActivity: HomeActivity)
    fun inject(artifactActivity: ArtifactActivity)
    fun inject(streamActivity: StreamActivity)
    fun inject(qrReaderActivity: QrReaderActivity)
    fun inject(attachmentActivity: AttachmentActivity)
    fun inject(fileConfirmationActivity: FileConfirmationActivity)
    fun inject(streamPostActivity: StreamPostActivity)
    fun inject(pollEditorActivity: PollEditorActivity)
    fun inject(streamPostLikesActivity: StreamPostLikesActivity)
    fun inject(streamCommentLikesActivity: StreamCommentLikesActivity)
    fun inject(streamSelectorActivity: StreamSelectorActivity)
    fun inject(movePostStreamSelectorActivity: MovePostStreamSelectorActivity)
    fun inject(announcementActivity: AnnouncementActivity)

    // UI
    fun inject(authenticatorActivity: AuthenticatorActivity)
    fun inject(informationActivity: InformationActivity)
    fun inject(userDirectoryActivity: UserDirectoryActivity)
    fun inject(urlPromptActivity: UrlPromptActivity)
    fun inject(notificationSettingsActivity: NotificationSettingsActivity)
    fun inject(commentEditorActivity: CommentEditorActivity)
    fun inject(postEditorActivity: PostEditorActivity)
    fun inject(streamDetailsActivity: StreamDetailsActivity)
    fun inject(videoActivity: VideoActivity)
}
