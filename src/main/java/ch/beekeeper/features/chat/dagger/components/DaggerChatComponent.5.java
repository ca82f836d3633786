package ch.beekeeper.features.chat.dagger.components;
import android.content.Context;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator_MembersInjector;
import ch.beekeeper.features.chat.initialization.TabRegistrator;
import ch.beekeeper.features.chat.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.features.chat.routing.RoutingInitializer;
import ch.beekeeper.features.chat.routing.RoutingInitializer_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessagePhotoView;
import ch.beekeeper.features.chat.ui.chat.views.MessagePhotoView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer_MembersInjector;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the chat feature. It builds no app-wide objects itself; every shared
 * dependency is read through uIComponent when needed. Chat-owned bindings such as the XMPP service
 * manager, analytics and view-model factory come from the provider fields.
 */
public final class DaggerChatComponent implements ChatComponent {
  private final UIComponent uIComponent;

  /**
   * Self-reference passed to each subcomponent so they resolve parent bindings from this same
   * instance. A new subcomponent therefore shares this component's providers rather than getting
   * copies of its own.
   */
  private final DaggerChatComponent chatComponent = this;

  /**
   * The four provider fields are not final. They must be assigned before any accessor or inject
   * method runs, or the get() calls below fail with a NullPointerException.
   */
  private Provider<XMPPServiceManager> xMPPServiceManagerProvider;

  private Provider<ChatAnalytics> chatAnalyticsProvider;

  private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

  private Provider<XMPPConnectionMonitor> xMPPConnectionMonitorProvider;

  /**
   * Each call goes through the provider. Whether callers get one shared factory or a new one each
   * time depends on how that provider was built, not on this method.
   */
  @Override
  public ChatViewModelProviderFactory chatViewModelProviderFactory() {
    return chatViewModelProviderFactoryProvider.get();
  }

  @Override
  public XMPPConnectionMonitor xmppConnectionMonitor() {
    return xMPPConnectionMonitorProvider.get();
  }

  @Override
  public void inject(CustomKeyboard customKeyboard) {
    injectCustomKeyboard(customKeyboard);
  }

  @Override
  public void inject(MessageBarView messageBarView) {
    injectMessageBarView(messageBarView);
  }

  @Override
  public void inject(MessageBubbleView messageBubbleView) {
    injectMessageBubbleView(messageBubbleView);
  }

  @Override
  public void inject(MessagePhotoView messagePhotoView) {
    injectMessagePhotoView(messagePhotoView);
  }

  @Override
  public void inject(RepliedMessageView repliedMessageView) {
    injectRepliedMessageView(repliedMessageView);
  }

  @Override
  public void inject(RtfComposerView rtfComposerView) {
    injectRtfComposerView(rtfComposerView);
  }

  @Override
  public void inject(EnterLinkView enterLinkView) {
    injectEnterLinkView(enterLinkView);
  }

  @Override
  public void inject(PreviewLinkView previewLinkView) {
    injectPreviewLinkView(previewLinkView);
  }

  @Override
  public void inject(MessageVoiceRecordingPlayButton messageVoiceRecordingPlayButton) {
    injectMessageVoiceRecordingPlayButton(messageVoiceRecordingPlayButton);
  }

  @Override
  public void inject(MessageVoiceRecordingView messageVoiceRecordingView) {
    injectMessageVoiceRecordingView(messageVoiceRecordingView);
  }

  @Override
  public void inject(ProgressBar progressBar) {
    injectProgressBar(progressBar);
  }

  @Override
  public void inject(RoutingInitializer routingInitializer) {
    injectRoutingInitializer(routingInitializer);
  }

  /**
   * The worker is a nested type of MessageSendingSchedulerUseCase, so its injector class name
   * joins both names. Renaming either type changes that injector's name too.
   */
  @Override
  public void inject(
      MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker startMessageSendingServiceWorker) {
    injectStartMessageSendingServiceWorker(startMessageSendingServiceWorker);
  }

  @Override
  public void inject(ChatSharingTargetRegistrator chatSharingTargetRegistrator) {
    injectChatSharingTargetRegistrator(chatSharingTargetRegistrator);
  }

  @Override
  public void inject(TabRegistrator tabRegistrator) {
    injectTabRegistrator(tabRegistrator);
  }

  @Override
  public void inject(XMPPInitializer xMPPInitializer) {
    injectXMPPInitializer(xMPPInitializer);
  }

  /**
   * Each call returns a new subcomponent. State held by one activity subcomponent is not visible
   * to another, though all of them read the same parent bindings.
   */
  @Override
  public ChatActivitySubcomponent getChatActivitySubcomponent() {
    return new ChatActivitySubcomponentImpl(chatComponent);
  }

  @Override
  public ChatFragmentSubcomponent getChatFragmentSubcomponent() {
    return new ChatFragmentSubcomponentImpl(chatComponent);
  }

  @Override
  public ChatServiceSubcomponent getChatServiceSubcomponent() {
    return new ChatServiceSubcomponentImpl(chatComponent);
  }

  /**
   * Every shared value taken from uIComponent is wrapped in checkNotNullFromComponent. A null
   * returned by the parent component fails here, during injection, with a message naming the
   * component method. Without the wrap it would surface later as an unexplained null inside the
   * view.
   */
  private CustomKeyboard injectCustomKeyboard(CustomKeyboard instance) {
    CustomKeyboard_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  /**
   * Order matters only if the view's setters have side effects: the scheduler provider is set
   * before colors. Keep the order if either setter starts reading the other field.
   */
  private MessageBarView injectMessageBarView(MessageBarView instance) {
    MessageBarView_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    MessageBarView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private MessageBubbleView injectMessageBubbleView(MessageBubbleView instance) {
    MessageBubbleView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  /**
   * This is the only view here that receives credentials instead of colors. It must be injected
   * before it loads anything that needs them.
   */
  private MessagePhotoView injectMessagePhotoView(MessagePhotoView instance) {
    MessagePhotoView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperCredentials()));
    return instance;
  }

  private RepliedMessageView injectRepliedMessageView(RepliedMessageView instance) {
    RepliedMessageView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private RtfComposerView injectRtfComposerView(RtfComposerView instance) {
    RtfComposerView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private EnterLinkView injectEnterLinkView(EnterLinkView instance) {
    EnterLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private PreviewLinkView injectPreviewLinkView(PreviewLinkView instance) {
    PreviewLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private MessageVoiceRecordingPlayButton injectMessageVoiceRecordingPlayButton(
      MessageVoiceRecordingPlayButton instance) {
    MessageVoiceRecordingPlayButton_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private MessageVoiceRecordingView injectMessageVoiceRecordingView(
      MessageVoiceRecordingView instance) {
    MessageVoiceRecordingView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  private ProgressBar injectProgressBar(ProgressBar instance) {
    ProgressBar_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  /**
   * The router is fetched from uIComponent on every injection, never cached here. Each
   * RoutingInitializer gets whatever the parent returns at that moment.
   */
  private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
    RoutingInitializer_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperRouter()));
    return instance;
  }

  /**
   * The worker starter comes from starter(), a method of this component, not from uIComponent.
   * That is why no null-check wrapper appears around it.
   */
  private MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker injectStartMessageSendingServiceWorker(
      MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker instance) {
    MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector.injectWorkerStarter(instance, starter());
    return instance;
  }

  private ChatSharingTargetRegistrator injectChatSharingTargetRegistrator(
      ChatSharingTargetRegistrator instance) {
    ChatSharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.sharingTargetProvider()));
    return instance;
  }

  /**
   * Three fields are injected from three different sources. The home tab provider comes from the
   * parent component with a null check. Analytics comes from this component's provider field, and
   * the red-dot use case comes from a local factory method. If chatAnalyticsProvider has not been
   * assigned yet, injection fails after the first field is already set, leaving the registrator
   * partly injected.
   */
  private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
    TabRegistrator_MembersInjector.injectHomeTabProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.homeTabProvider()));
    TabRegistrator_MembersInjector.injectChatAnalytics(instance, chatAnalyticsProvider.get());
    TabRegistrator_MembersInjector.injectShouldShowRedDotUseCase(instance, shouldShowRedDotUseCase());
    return instance;
  }

  /**
   * The service manager comes through xMPPServiceManagerProvider. Whether repeated injections
   * share one manager is decided when that provider is created.
   */
  private XMPPInitializer injectXMPPInitializer(XMPPInitializer instance) {
    XMPPInitializer_MembersInjector.injectXmppServiceManager(instance, xMPPServiceManagerProvider.get());
    return instance;
  }

  /**
   * Each nested class below adapts one accessor of UIComponent into a javax.inject.Provider, so
   * parent bindings can be passed wherever a Provider is expected. All of them follow the same
   * rule: hold only the parent component, call its accessor on every get(), and reject a null
   * result. None of them caches a value, so caching or scoping is decided entirely by the parent
   * component.
   */
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_workUtil implements Provider<WorkUtil> {
    private final UIComponent uIComponent;

    /**
     * Package-private constructor; only this component creates these adapters. The stored
     * UIComponent is never replaced after construction.
     */
    ch_beekeeper_sdk_ui_dagger_components_UIComponent_workUtil(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    /**
     * Calls the parent on each get() and does not memoize. Two calls can return different WorkUtil
     * instances if the parent binding is unscoped.
     */
    @Override
    public WorkUtil get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.workUtil());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_userPreferences implements Provider<UserPreferences> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_userPreferences(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.userPreferences());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_sharingAnalytics implements Provider<SharingAnalytics> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_sharingAnalytics(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public SharingAnalytics get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.sharingAnalytics());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_schedulerProvider implements Provider<SchedulerProvider> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_schedulerProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_resourceUtils implements Provider<ResourceUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_resourceUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ResourceUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.resourceUtils());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_profileRepository implements Provider<ProfileRepository> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_profileRepository(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.profileRepository());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_permissionChecker implements Provider<PermissionChecker> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_permissionChecker(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public PermissionChecker get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.permissionChecker());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_observeFileDownloadsUseCase implements Provider<ObserveFileDownloadsUseCase> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_observeFileDownloadsUseCase(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ObserveFileDownloadsUseCase get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.observeFileDownloadsUseCase());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_languageUtils implements Provider<LanguageUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_languageUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public LanguageUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.languageUtils());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUtils implements Provider<FileUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileUtils());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUploadUseCase implements Provider<FileUploadUseCase> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUploadUseCase(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileUploadUseCase get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileUploadUseCase());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileRepository implements Provider<FileRepository> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileRepository(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileRepository get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileRepository());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDownloadUtils implements Provider<FileDownloadUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDownloadUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileDownloadUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileDownloadUtils());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDAO implements Provider<FileDAO> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDAO(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileDAO get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileDAO());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_featureFlags implements Provider<FeatureFlags> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_featureFlags(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.featureFlags());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_deviceUtils implements Provider<DeviceUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_deviceUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public DeviceUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.deviceUtils());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_context implements Provider<Context> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_context(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    /**
     * Returns whatever Context the parent exposes. This adapter neither checks nor converts to the
     * application context; it only rejects null.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.context());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_connectivityService implements Provider<ConnectivityService> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_connectivityService(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ConnectivityService get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.connectivityService());
    }
  }

  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository implements Provider<ConfigRepository> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.configRepository());
    }
  }
}
