package ch.beekeeper.sdk.ui.dagger.components;

import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryFragment;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment;
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component for the UI fragments. Dependencies come either from this component's own providers or
 * from the core component it wraps. Every value taken from the core component goes through
 * Preconditions.checkNotNullFromComponent, so a null there fails at injection time and not later
 * inside the fragment.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * Self-reference handed to nested subcomponents so they reach the same provider fields and core
   * component as this instance.
   */
  private final DaggerUIComponent uIComponent = this;

  // Injects the dependencies of the UI fragments from the enclosing component's providers.
  private static final class UIFragmentSubcomponentImpl implements UIFragmentSubcomponent {
    /**
     * Every injector below reads its providers through this reference, so fragments injected by
     * one subcomponent share the parent's bindings.
     */
    private final DaggerUIComponent uIComponent;

    /**
     * Each inject overload picks the matching private injector by the fragment's static type. A
     * fragment passed through a supertype reference would resolve to a different overload.
     */
    @Override
    public void inject(StreamWrapperFragment fragment) {
      injectStreamWrapperFragment(fragment);
    }

    @Override
    public void inject(StreamsTabFragment fragment) {
      injectStreamsTabFragment(fragment);
    }

    @Override
    public void inject(UserDirectoryFragment fragment) {
      injectUserDirectoryFragment(fragment);
    }

    @Override
    public void inject(UserSelectorFragment fragment) {
      injectUserSelectorFragment(fragment);
    }

    @Override
    public void inject(UsersShareFragment fragment) {
      injectUsersShareFragment(fragment);
    }

    @Override
    public void inject(UrlPromptFragment fragment) {
      injectUrlPromptFragment(fragment);
    }

    /**
     * The fragment is filled in place and the same instance is returned. Calling it again on one
     * fragment reassigns every field with freshly fetched values.
     */
    private ComposerMediumFragment injectComposerMediumFragment(ComposerMediumFragment instance) {
      // The six BaseFragment fields come first in every injector that sets them. Subclass-specific
      // fields follow, so the base state is already in place when those run.
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      // checkNotNullFromComponent throws a NullPointerException if the core component returns
      // null. Injection stops part-way, and fields set earlier stay set.
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, this injector also sets the profile service, taken from the core
     * component.
     */
    private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      // The profile service provider is passed as is, without calling get(), so the fragment
      // resolves the service itself when it needs it.
      CommentEditorFragment_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.profileServiceProvider()));
      return instance;
    }

    private GroupConversationCreateFragment injectGroupConversationCreateFragment(
        GroupConversationCreateFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, this injector also sets a permission checker, built by the
     * enclosing component.
     */
    private FileConfirmationFragment injectFileConfirmationFragment(
        FileConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      // permissionChecker() is called on the enclosing component for every injection, not read
      // from a stored provider field.
      FileConfirmationFragment_MembersInjector.injectPermissionChecker(instance, uIComponent.permissionChecker());
      return instance;
    }

    /**
     * Only the credentials are set here. None of the BaseFragment fields are injected for
     * ImageFragment, so it must not rely on colors, preferences, network or the view model factory
     * being present.
     */
    private ImageFragment injectImageFragment(ImageFragment instance) {
      ImageFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      return instance;
    }

    private InviteUserFragment injectInviteUserFragment(InviteUserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    private InviteUserSuccessFragment injectInviteUserSuccessFragment(
        InviteUserSuccessFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Injected in three layers: BaseFragment fields, then the WebViewFragment fields, then the
     * HomeScreenFragment field. This follows the fragment's class hierarchy from the top down.
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      // The connectivity service is set twice on this fragment: once as the base network field and
      // once as the WebViewFragment field. Both come from the same core component call.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      // A new HomeScreenAnalytics is constructed for every injection, so each fragment instance
      // gets its own object rather than a shared one.
      HomeScreenFragment_MembersInjector.injectHomeScreenAnalytics(instance, new HomeScreenAnalytics());
      return instance;
    }

    /**
     * Like ImageFragment, this injector skips the BaseFragment fields. It sets only network, the
     * app lifecycle observer and the file download worker starter.
     */
    private ConnectivityFragment injectConnectivityFragment(ConnectivityFragment instance) {
      ConnectivityFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      ConnectivityFragment_MembersInjector.injectAppLifecycleObserver(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.appLifecycleObserver()));
      // starter2() is called on the enclosing component once per injection.
      ConnectivityFragment_MembersInjector.injectFileDownloadWorkerStarter(instance, uIComponent.starter2());
      return instance;
    }

    /**
     * Base fields plus the legacy chat analytics from the core component.
     */
    private ConversationCreateFragment injectConversationCreateFragment(
        ConversationCreateFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      // The legacy chat analytics is the same binding that ConversationFragment receives.
      ConversationCreateFragment_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      return instance;
    }

    private GroupConversationAddUserFragment injectGroupConversationAddUserFragment(
        GroupConversationAddUserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Sets the most fields of any injector here. The five conversation-specific fields are set
     * after the base ones.
     */
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      ConversationFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      // draftsDatabase() is resolved through this subcomponent, not through uIComponent like the
      // other fields.
      ConversationFragment_MembersInjector.injectDrafts(instance, draftsDatabase());
      ConversationFragment_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      // Sharing analytics comes from a provider held on the enclosing component. Whether get()
      // returns a shared instance depends on that provider's binding.
      ConversationFragment_MembersInjector.injectSharingAnalytics(instance, uIComponent.sharingAnalyticsProvider.get());
      ConversationFragment_MembersInjector.injectFileUtils(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.fileUtils()));
      return instance;
    }

    private ConversationsArchiveFragment injectConversationsArchiveFragment(
        ConversationsArchiveFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Base fields plus the push notification handler, from the same provider ConversationFragment
     * uses.
     */
    private ConversationsInboxFragment injectConversationsInboxFragment(
        ConversationsInboxFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      ConversationsInboxFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      return instance;
    }

    private ConversationsShareFragment injectConversationsShareFragment(
        ConversationsShareFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * Same WebViewFragment layer as HomeScreenFragment, but without the home-screen analytics
     * field.
     */
    private InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      // As in HomeScreenFragment, the connectivity service is set both as the base network field
      // and as the WebViewFragment field.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      return instance;
    }
  }
}
