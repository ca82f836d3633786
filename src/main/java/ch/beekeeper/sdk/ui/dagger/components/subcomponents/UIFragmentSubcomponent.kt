/*
 * Declares the Dagger members-injection entry points for the UI fragments, in the same shape as
 * the activity subcomponent but under its own @UIFragmentScope, which keeps fragment-scoped
 * bindings apart from activity-scoped ones. Calling the overload for a fragment's type fills its
 * @Inject fields and methods from this subcomponent and its parent. Nothing is filled until the
 * fragment makes that call, so the call must come before any injected member is read.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.dagger.scopes.UIFragmentScope
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryFragment
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment
import ch.beekeeper.sdk.ui.fragments.ConversationFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.fragments.ImageFragment
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment
import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment
import ch.beekeeper.sdk.ui.fragments.RetiredConversationsFragment
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment
import ch.beekeeper.sdk.ui.fragments.StreamFragment
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment

import dagger.Subcomponent

@UIFragmentScope
@Subcomponent
interface UIFragmentSubcomponent {
    fun inject(conversationsInboxFragment: ConversationsInboxFragment)
    fun inject(conversationsArchiveFragment: ConversationsArchiveFragment)
    fun inject(conversationFragment: ConversationFragment)
    fun inject(conversationCreateFragment: ConversationCreateFragment)

    fun inject(usersShareFragment: UsersShareFragment)
    fun inject(conversationsShareFragment: ConversationsShareFragment)

    fun inject(connectivityFragment: ConnectivityFragment)

    fun inject(messageInfoFragment: MessageInfoFragment)

    fun inject(internalBrowserFragment: InternalBrowserFragment)

    fun inject(inviteUserFragment: InviteUserFragment)
    fun inject(inviteUserSuccessFragment: InviteUserSuccessFragment)

    fun inject(retiredConversationsFragment: RetiredConversationsFragment)

    fun inject(userSelectorFragment: UserSelectorFragment)

    fun inject(onboardingStartFragment: OnboardingStartFragment)
    fun inject(qrOnboardingFragment: QrOnboardingFragment)
    fun inject(groupConversationAddUserFragment: GroupConversationAddUserFragment)
    fun inject(groupConversationCreateFragment: GroupConversationCreateFragment)
    fun inject(composerMediumFragment: ComposerMediumFragment)
    /**
     * Any binding that a listed fragment requests but that neither this scope nor an ancestor
     * provides fails the Dagger build, not the inject call at runtime.
     */
    fun inject(homeScreenFragment: HomeScreenFragment)
    fun inject(moreFragment: MoreFragment)
    fun inject(streamFragment: StreamFragment)

    fun inject(imageFragment: ImageFragment)
    fun inject(streamWrapperFragment: StreamWrapperFragment)
    fun inject(fileConfirmationFragment: FileConfirmationFragment)
    fun inject(movePostStreamSelectorFragment: MovePostStreamSelectorFragment)
    fun inject(streamSelectorFragment: StreamSelectorFragment)
    fun inject(streamPostLikesFragment: StreamPostLikesFragment)
    fun inject(streamCommentLikesFragment: StreamCommentLikesFragment)
    fun inject(loadingContentFragment: LoadingContentFragment)
    fun inject(urlPromptFragment: UrlPromptFragment)

    // UI
    fun inject(userDirectoryFragment: UserDirectoryFragment)
    /**
     * Declaring an overload for the same fragment type twice would clash and not compile, so each
     * type appears only once.
     */
    fun inject(notificationsFragment: NotificationsFragment)
    fun inject(commentEditorFragment: CommentEditorFragment)
    fun inject(postEditorFragment: PostEditorFragment)
    fun inject(streamDetailsFragment: StreamDetailsFragment)
    fun inject(streamsTabFragment: StreamsTabFragment)
}
