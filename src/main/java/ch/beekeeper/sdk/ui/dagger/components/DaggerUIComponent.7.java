package ch.beekeeper.sdk.ui.dagger.components;
import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.streams.PromptRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent;
import ch.beekeeper.sdk.ui.domains.more.MoreFragment;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker_MembersInjector;
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.AddPromptEventUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;
import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;
import ch.beekeeper.sdk.ui.fragments.RetiredConversationsFragment;
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment;
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService_MembersInjector;
import ch.beekeeper.sdk.ui.services.BackgroundRealmService_MembersInjector;
import ch.beekeeper.sdk.ui.services.MessageSendingService;
import ch.beekeeper.sdk.ui.services.MessageSendingService_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements UIComponent by pulling shared objects from a CoreComponent and handing out fragment
 * and service subcomponents that inject them. Every dependency is read from coreComponent at the
 * moment it is needed, so this class keeps no copies of its own.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * Self-reference kept in the same form as the uIComponent fields of the nested subcomponents, so
   * both can reach the enclosing component the same way.
   */
  private final DaggerUIComponent uIComponent = this;
  /**
   * Source of all core objects. Every Provider below and both subcomponents read through this one
   * field.
   */
  private final CoreComponent coreComponent;

  /**
   * Adapts coreComponent.analytics() to a Provider. Each get() asks the core component again;
   * nothing is cached here, so any scoping is whatever CoreComponent applies.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_analytics implements Provider<Analytics> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_analytics(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Analytics get() {
      // Throws NullPointerException if the core component hands back null, so a missing core
      // binding fails at lookup time instead of later inside the consumer.
      return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
    }
  }

  /**
   * Same pattern as the analytics provider: a lazy, uncached view of coreComponent.apiManager().
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_apiManager implements Provider<APIManager> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_apiManager(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public APIManager get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.apiManager());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_appPreferences implements Provider<AppPreferences> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_appPreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperClient implements Provider<BeekeeperClient> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperClient(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperClient get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperConfig implements Provider<BeekeeperConfig> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperConfig(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperConfig get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperCredentials implements Provider<BeekeeperCredentials> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperCredentials(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperCredentials get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_commentRepository implements Provider<CommentRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_commentRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CommentRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.commentRepository());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_configRepository implements Provider<ConfigRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_configRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_connectivityService implements Provider<ConnectivityService> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_connectivityService(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ConnectivityService get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
    }
  }

  /**
   * Exposes the Context held by the core component. This class never builds a Context itself.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_context implements Provider<Context> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_context(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.context());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_featureFlags implements Provider<FeatureFlags> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_featureFlags(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileRepository implements Provider<FileRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FileRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileUtils implements Provider<FileUtils> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileUtils(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FileUtils get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_navigationExtensionRepository implements Provider<NavigationExtensionRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_navigationExtensionRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NavigationExtensionRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_notificationRepository implements Provider<NotificationRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_notificationRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.notificationRepository());
    }
  }

  /**
   * Provider for the PendoWrapper that the core component owns. A null result fails fast in get(),
   * like the other providers.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_pendoWrapper implements Provider<PendoWrapper> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_pendoWrapper(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PendoWrapper get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
    }
  }

  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDAO implements Provider<PostDAO> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDAO(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PostDAO get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.postDAO());
    }
  }

  /**
   * Provider for the draft DAO. DraftsDatabase in the fragment subcomponent is built from realm
   * helpers instead of from this provider.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDraftDAO implements Provider<PostDraftDAO> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDraftDAO(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PostDraftDAO get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.postDraftDAO());
    }
  }

  /**
   * Injects UI fragments. It holds no state except the parent component, so one instance can serve
   * any number of fragments.
   */
  private static final class UIFragmentSubcomponentImpl implements UIFragmentSubcomponent {
    private final DaggerUIComponent uIComponent;

    /**
     * Self-reference kept for symmetry with the parent's uIComponent field. It adds no state.
     */
    private final UIFragmentSubcomponentImpl uIFragmentSubcomponentImpl = this;

    private UIFragmentSubcomponentImpl(DaggerUIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    /**
     * Returns a new DraftsDatabase on every call, so two fragments injected one after the other
     * never share an instance through this method.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(uIComponent.realmFactory(), uIComponent.realmTransactionHandler());
    }

    private PromptRepository promptRepository() {
      // The prompt service comes from the core component at call time. A null service throws
      // before PromptRepository is constructed.
      return new PromptRepository(Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.promptServiceProvider()));
    }

    /**
     * Each call builds a fresh PromptRepository beneath the use case, so use cases injected into
     * different fragments do not share a repository.
     */
    private AddPromptEventUseCase addPromptEventUseCase() {
      return new AddPromptEventUseCase(promptRepository());
    }

    /**
     * Each inject overload only forwards to the matching inject method for that fragment type.
     * Adding a fragment to UIFragmentSubcomponent needs both an overload here and its inject
     * method.
     */
    @Override
    public void inject(OnboardingStartFragment fragment) {
      injectOnboardingStartFragment(fragment);
    }

    @Override
    public void inject(InternalBrowserFragment fragment) {
      injectInternalBrowserFragment(fragment);
    }

    @Override
    public void inject(QrOnboardingFragment fragment) {
      injectQrOnboardingFragment(fragment);
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(FileConfirmationFragment fragment) {
      injectFileConfirmationFragment(fragment);
    }

    @Override
    public void inject(ImageFragment fragment) {
      injectImageFragment(fragment);
    }

    @Override
    public void inject(InviteUserFragment fragment) {
      injectInviteUserFragment(fragment);
    }

    @Override
    public void inject(InviteUserSuccessFragment fragment) {
      injectInviteUserSuccessFragment(fragment);
    }

    @Override
    public void inject(LoadingContentFragment fragment) {
      injectLoadingContentFragment(fragment);
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    @Override
    public void inject(MessageInfoFragment fragment) {
      injectMessageInfoFragment(fragment);
    }

    @Override
    public void inject(StreamFragment fragment) {
      injectStreamFragment(fragment);
    }

    @Override
    public void inject(StreamDetailsFragment fragment) {
      injectStreamDetailsFragment(fragment);
    }

    @Override
    public void inject(MovePostStreamSelectorFragment fragment) {
      injectMovePostStreamSelectorFragment(fragment);
    }

    @Override
    public void inject(StreamCommentLikesFragment fragment) {
      injectStreamCommentLikesFragment(fragment);
    }

    @Override
    public void inject(StreamPostLikesFragment fragment) {
      injectStreamPostLikesFragment(fragment);
    }

    @Override
    public void inject(CommentEditorFragment fragment) {
      injectCommentEditorFragment(fragment);
    }

    @Override
    public void inject(PostEditorFragment fragment) {
      injectPostEditorFragment(fragment);
    }

    @Override
    public void inject(ConnectivityFragment fragment) {
      injectConnectivityFragment(fragment);
    }

    @Override
    public void inject(ComposerMediumFragment fragment) {
      injectComposerMediumFragment(fragment);
    }

    @Override
    public void inject(RetiredConversationsFragment fragment) {
      injectRetiredConversationsFragment(fragment);
    }

    @Override
    public void inject(GroupConversationCreateFragment fragment) {
      injectGroupConversationCreateFragment(fragment);
    }

    @Override
    public void inject(ConversationCreateFragment fragment) {
      injectConversationCreateFragment(fragment);
    }

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }

    @Override
    public void inject(ConversationsArchiveFragment fragment) {
      injectConversationsArchiveFragment(fragment);
    }

    @Override
    public void inject(GroupConversationAddUserFragment fragment) {
      injectGroupConversationAddUserFragment(fragment);
    }

    @Override
    public void inject(ConversationsShareFragment fragment) {
      injectConversationsShareFragment(fragment);
    }

    @Override
    public void inject(ConversationsInboxFragment fragment) {
      injectConversationsInboxFragment(fragment);
    }

    @Override
    public void inject(StreamSelectorFragment fragment) {
      injectStreamSelectorFragment(fragment);
    }
  }

  /**
   * Injects background services and the navigation extension sync worker. Like the fragment
   * subcomponent, it keeps only the parent reference.
   */
  private static final class UIServiceSubcomponentImpl implements UIServiceSubcomponent {
    private final DaggerUIComponent uIComponent;

    private final UIServiceSubcomponentImpl uIServiceSubcomponentImpl = this;

    private UIServiceSubcomponentImpl(DaggerUIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public void inject(FileUploadService service) {
      injectFileUploadService(service);
    }

    @Override
    public void inject(MessageSendingService service) {
      injectMessageSendingService(service);
    }

    @Override
    public void inject(PushNotificationService service) {
      injectPushNotificationService(service);
    }

    /**
     * The worker goes through the service subcomponent even though it is not a service. Its
     * parameter keeps the name "service" for that reason.
     */
    @Override
    public void inject(NavigationExtensionSyncWorker service) {
      injectNavigationExtensionSyncWorker(service);
    }

    /**
     * Fills only the fields declared on the BackgroundRealmService base class. The realm factory
     * and network come from the parent component on every injection.
     */
    private FileUploadService injectFileUploadService(FileUploadService instance) {
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      return instance;
    }

    /**
     * Base-class fields are injected first, then the MessageSendingService fields. Every value is
     * looked up again per call, so the instance gets whatever the core component returns at that
     * moment.
     */
    private MessageSendingService injectMessageSendingService(MessageSendingService instance) {
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      // Credentials and client are both required. A null from the core component throws here, and
      // the service is left only partly injected.
      MessageSendingService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      MessageSendingService_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperClient()));
      return instance;
    }

    /**
     * Field injection runs in the order shown. If any lookup returns null, the ones after it are
     * skipped and the instance keeps its earlier fields.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      PushNotificationService_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperClient()));
      PushNotificationService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      // A new PushNotificationsAnalytics is created for each injected service. It is not shared
      // with other services or taken from the core component.
      PushNotificationService_MembersInjector.injectPushNotificationsAnalytics(instance, new PushNotificationsAnalytics());
      // The clock comes from the core component, so time-dependent behaviour in the service
      // follows whatever clock that component supplies.
      PushNotificationService_MembersInjector.injectClock(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.clock()));
      return instance;
    }

    /**
     * Both use cases are built by the parent component on each injection. This worker therefore
     * gets its own instances each time it is injected.
     */
    private NavigationExtensionSyncWorker injectNavigationExtensionSyncWorker(NavigationExtensionSyncWorker instance) {
      NavigationExtensionSyncWorker_MembersInjector.injectUpdateNavigationExtensionsIfNeededUseCase(instance, uIComponent.updateNavigationExtensionsIfNeededUseCase());
      NavigationExtensionSyncWorker_MembersInjector.injectFetchNavigationExtensionsUseCase(instance, uIComponent.fetchNavigationExtensionsUseCase());
      return instance;
    }
  }
}
