package ch.beekeeper.features.chat.dagger.components;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chat.ChatFragment_MembersInjector;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment_MembersInjector;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationFragment;
import ch.beekeeper.features.chat.ui.sharing.SharingActivity;
import ch.beekeeper.features.chat.ui.sharing.SharingFragment;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import dagger.internal.Preconditions;

/*
 * Dependency injection wiring for the chat screens: the fragment injectors and the
 * activity subcomponent.
 */
public final class DaggerChatComponent implements ChatComponent {
  private final DaggerChatComponent chatComponent = this;

  /**
   * Injects every activity type of the chat feature. Each public inject overload hands off to a
   * private injectX method, and that method writes the fields in place. One instance is shared by
   * all of these activities and holds no state besides the parent component.
   */
  private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
    /**
     * Self-reference field of the same kind as chatComponent on the outer class. The code shown
     * never reads it.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    /**
     * Every binding is read through the parent at the time of injection, so nothing is cached
     * here. A value the parent changes is seen by the next activity that gets injected.
     */
    private ChatActivitySubcomponentImpl(DaggerChatComponent chatComponent) {
      this.chatComponent = chatComponent;
    }

    private final DaggerChatComponent chatComponent;

    @Override
    public void inject(AddChatMemberActivity activity) {
      injectAddChatMemberActivity(activity);
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    @Override
    public void inject(ChatCreationActivity activity) {
      injectChatCreationActivity(activity);
    }

    @Override
    public void inject(ChatDetailsActivity activity) {
      injectChatDetailsActivity(activity);
    }

    @Override
    public void inject(EditGroupChatDescriptionActivity activity) {
      injectEditGroupChatDescriptionActivity(activity);
    }

    @Override
    public void inject(GroupChatCreationActivity activity) {
      injectGroupChatCreationActivity(activity);
    }

    @Override
    public void inject(MessageInfoActivity activity) {
      injectMessageInfoActivity(activity);
    }

    @Override
    public void inject(SendFilesConfirmationActivity activity) {
      injectSendFilesConfirmationActivity(activity);
    }

    @Override
    public void inject(SendPhotoConfirmationActivity activity) {
      injectSendPhotoConfirmationActivity(activity);
    }

    @Override
    public void inject(SharingActivity activity) {
      injectSharingActivity(activity);
    }

    /**
     * The Activity-level fields (colors, analytics, view model factory) are written before the
     * BaseActivity-level ones. A change to this order only matters if a members injector reads
     * another field while it writes, which the calls here do not show.
     */
    private AddChatMemberActivity injectAddChatMemberActivity(AddChatMemberActivity instance) {
      // checkNotNullFromComponent makes a null from a uIComponent provision method fail right
      // here, inside injection. It then does not show up later as a null field in the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.analytics()));
      // The factory comes from a Provider on the parent and is not null-checked like the
      // uIComponent values. Each injection calls get(), so whether activities share one factory
      // depends on how that provider is scoped.
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperCredentials()));
      // realmFactory() is a method on the parent component, not a uIComponent provision, so this
      // call has no null check.
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.logoutManager()));
      return instance;
    }

  }

  /**
   * Injects every fragment type of the chat feature. All of them get the same six BaseFragment
   * fields, in the same order. Only ChatFragment and ChatsTabFragment get extra fields.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
    private final DaggerChatComponent chatComponent;

    /**
     * This six-call sequence is repeated in every fragment injector. When a field is added to
     * BaseFragment, every method here must get the new call, or that fragment keeps the field
     * unset.
     */
    private AddChatMemberFragment injectAddChatMemberFragment(AddChatMemberFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      // The view model factory is taken from the parent's provider on each injection, in the same
      // way as for activities.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Identical to the AddChatMemberFragment injection. ArchiveFragment has no fields of its own
     * beyond BaseFragment's.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private ChatCreationFragment injectChatCreationFragment(ChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * ChatFragment takes the base fields first and then its own fields. In every injector here,
     * the subclass-specific fields come after the base-class ones.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      // jumpToBottomScrollHelper() is called for each injection. Whether each ChatFragment gets
      // its own helper therefore depends on that method, not on this line.
      ChatFragment_MembersInjector.injectJumpToBottomScrollHelper(instance, jumpToBottomScrollHelper());
      // The push notification handler comes from uIComponent and is null-checked, the same as the
      // base fields.
      ChatFragment_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.pushNotificationHandler()));
      return instance;
    }

    private ChatsTabFragment injectChatsTabFragment(ChatsTabFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      // ChatsTabFragment and ChatFragment are the only fragments that receive the push
      // notification handler.
      ChatsTabFragment_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.pushNotificationHandler()));
      return instance;
    }

    private GroupChatCreationFragment injectGroupChatCreationFragment(
        GroupChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * InboxFragment only receives the BaseFragment fields, so it takes the same six calls as the
     * other plain fragments.
     */
    private InboxFragment injectInboxFragment(InboxFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private SendFilesConfirmationFragment injectSendFilesConfirmationFragment(
        SendFilesConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private SendPhotoConfirmationFragment injectSendPhotoConfirmationFragment(
        SendPhotoConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private SharingFragment injectSharingFragment(SharingFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }
  }
}
