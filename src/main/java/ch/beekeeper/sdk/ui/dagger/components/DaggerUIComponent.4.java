package ch.beekeeper.sdk.ui.dagger.components;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager;
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager_MembersInjector;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.controllers.BaseController;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.CommentController;
import ch.beekeeper.sdk.ui.controllers.CommentController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.controllers.ConversationController;
import ch.beekeeper.sdk.ui.controllers.ConversationController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.MessageController;
import ch.beekeeper.sdk.ui.controllers.PostController;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.TranslationController;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarView;
import ch.beekeeper.sdk.ui.customviews.AvatarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab;
import ch.beekeeper.sdk.ui.customviews.CircularButton;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileView;
import ch.beekeeper.sdk.ui.customviews.GlideImageView;
import ch.beekeeper.sdk.ui.customviews.IconButton;
import ch.beekeeper.sdk.ui.customviews.Illustration;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton;
import ch.beekeeper.sdk.ui.customviews.LinkView;
import ch.beekeeper.sdk.ui.customviews.LoadingButton;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView;
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView;
import ch.beekeeper.sdk.ui.customviews.MediumView;
import ch.beekeeper.sdk.ui.customviews.MessageBarView;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView;
import ch.beekeeper.sdk.ui.customviews.PostView;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton;
import ch.beekeeper.sdk.ui.customviews.ThemedButton;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch;
import ch.beekeeper.sdk.ui.customviews.ThemedTabView;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView;
import ch.beekeeper.sdk.ui.customviews.WebView;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsSelectAdapter;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.UpdatePublisherWorker;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUIComponent implements UIComponent {
  /**
   * Subcomponents get this reference so that they resolve bindings through the same providers and
   * the same coreComponent as this instance, not through a separate graph.
   */
  private final DaggerUIComponent uIComponent = this;

  /**
   * Must be assigned before any inject method that reads it runs; a null provider here fails with
   * a NullPointerException at the first injection rather than at construction.
   */
  private Provider<AppStateHelper> appStateHelperProvider;

  /**
   * Colors are read through this provider at each injection, so whether views share one
   * BeekeeperColors instance depends on how the provider is bound, not on the views.
   */
  private Provider<BeekeeperColors> beekeeperColorsProvider;

  /**
   * All core-level dependencies come from this component; each accessor result is null-checked at
   * the point of use.
   */
  private final CoreComponent coreComponent;

  /**
   * Each public inject method fills the fields of an already constructed object in place and
   * returns nothing; callers must invoke it before touching injected members.
   */
  @Override
  public void inject(AuthenticationManager manager) {
    injectAuthenticationManager(manager);
  }

  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @Override
  public void inject(AvatarToolbar toolbar) {
    injectAvatarToolbar(toolbar);
  }

  @Override
  public void inject(BaseController controller) {
    injectBaseController(controller);
  }

  @Override
  public void inject(ConversationController controller) {
    injectConversationController(controller);
  }

  @Override
  public void inject(CommentController controller) {
    injectCommentController(controller);
  }

  @Override
  public void inject(PostController controller) {
    injectPostController(controller);
  }

  @Override
  public void inject(BaseMentionEditText text) {
    injectBaseMentionEditText(text);
  }

  @Override
  public void inject(BottomNavigationTab tab) {
    injectBottomNavigationTab(tab);
  }

  @Override
  public void inject(CircularButton button) {
    injectCircularButton(button);
  }

  @Override
  public void inject(CommentAdapter adapter) {
    injectCommentAdapter(adapter);
  }

  @Override
  public void inject(ConfigController controller) {
    injectConfigController(controller);
  }

  @Override
  public void inject(ConversationAdapter adapter) {
    injectConversationAdapter(adapter);
  }

  @Override
  public void inject(ConversationProgressView view) {
    injectConversationProgressView(view);
  }

  @Override
  public void inject(DataLoader loader) {
    injectDataLoader(loader);
  }

  @Override
  public void inject(DotView view) {
    injectDotView(view);
  }

  /**
   * The fully qualified type is needed because the imported FileDownloadUtils is the core class of
   * the same simple name; importing both would not compile.
   */
  @Override
  public void inject(ch.beekeeper.sdk.ui.utils.FileDownloadUtils utils) {
    injectFileDownloadUtils(utils);
  }

  @Override
  public void inject(FileUploadManager manager) {
    injectFileUploadManager(manager);
  }

  @Override
  public void inject(FileView view) {
    injectFileView(view);
  }

  @Override
  public void inject(GlideImageView view) {
    injectGlideImageView(view);
  }

  @Override
  public void inject(IconButton button) {
    injectIconButton(button);
  }

  @Override
  public void inject(Illustration illustration) {
    injectIllustration(illustration);
  }

  @Override
  public void inject(InputOptionsButton button) {
    injectInputOptionsButton(button);
  }

  @Override
  public void inject(InputOptionsSelectAdapter adapter) {
    injectInputOptionsSelectAdapter(adapter);
  }

  @Override
  public void inject(KeypadButtonView view) {
    injectKeypadButtonView(view);
  }

  @Override
  public void inject(LabelSuggestionAdapter adapter) {
    injectLabelSuggestionAdapter(adapter);
  }

  @Override
  public void inject(LinkHandler handler) {
    injectLinkHandler(handler);
  }

  @Override
  public void inject(LinkView view) {
    injectLinkView(view);
  }

  @Override
  public void inject(LoadingButton button) {
    injectLoadingButton(button);
  }

  @Override
  public void inject(MaterialInputView view) {
    injectMaterialInputView(view);
  }

  @Override
  public void inject(MaterialTextInputView view) {
    injectMaterialTextInputView(view);
  }

  @Override
  public void inject(MediumCardView view) {
    injectMediumCardView(view);
  }

  @Override
  public void inject(MediumView view) {
    injectMediumView(view);
  }

  @Override
  public void inject(MessageBarView view) {
    injectMessageBarView(view);
  }

  @Override
  public void inject(MessageBubbleView view) {
    injectMessageBubbleView(view);
  }

  @Override
  public void inject(MessageController controller) {
    injectMessageController(controller);
  }

  @Override
  public void inject(MessageInfoAdapter adapter) {
    injectMessageInfoAdapter(adapter);
  }

  @Override
  public void inject(UpdatePublisherWorker worker) {
    injectUpdatePublisherWorker(worker);
  }

  @Override
  public void inject(MessagesAdapter adapter) {
    injectMessagesAdapter(adapter);
  }

  @Override
  public void inject(NavigationExtensionView view) {
    injectNavigationExtensionView(view);
  }

  @Override
  public void inject(OnboardingManager manager) {
    injectOnboardingManager(manager);
  }

  @Override
  public void inject(OnboardingUtils utils) {
    injectOnboardingUtils(utils);
  }

  @Override
  public void inject(PostActionListDialog dialog) {
    injectPostActionListDialog(dialog);
  }

  @Override
  public void inject(PostAdapter adapter) {
    injectPostAdapter(adapter);
  }

  @Override
  public void inject(PostView view) {
    injectPostView(view);
  }

  @Override
  public void inject(ProfileAdapter adapter) {
    injectProfileAdapter(adapter);
  }

  @Override
  public void inject(ProfileController controller) {
    injectProfileController(controller);
  }

  @Override
  public void inject(ProfileFieldView view) {
    injectProfileFieldView(view);
  }

  @Override
  public void inject(PushNotificationAvailabilityChecker checker) {
    injectPushNotificationAvailabilityChecker(checker);
  }

  @Override
  public void inject(PushNotificationPayloadHandler handler) {
    injectPushNotificationPayloadHandler(handler);
  }

  @Override
  public void inject(PushNotificationStorage storage) {
    injectPushNotificationStorage(storage);
  }

  @Override
  public void inject(RoutingInitializer initializer) {
    injectRoutingInitializer(initializer);
  }

  @Override
  public void inject(SharingTargetRegistrator registrator) {
    injectSharingTargetRegistrator(registrator);
  }

  @Override
  public void inject(StreamController controller) {
    injectStreamController(controller);
  }

  @Override
  public void inject(StreamSelectionAdapter adapter) {
    injectStreamSelectionAdapter(adapter);
  }

  @Override
  public void inject(StreamUrl url) {
    injectStreamUrl(url);
  }

  @Override
  public void inject(SwitchIconButton button) {
    injectSwitchIconButton(button);
  }

  @Override
  public void inject(TabRegistrator registrator) {
    injectTabRegistrator(registrator);
  }

  @Override
  public void inject(ThemedButton button) {
    injectThemedButton(button);
  }

  @Override
  public void inject(ThemedCircularProgressBar bar) {
    injectThemedCircularProgressBar(bar);
  }

  @Override
  public void inject(ThemedFloatingActionButton button) {
    injectThemedFloatingActionButton(button);
  }

  @Override
  public void inject(ThemedProgressSpinner spinner) {
    injectThemedProgressSpinner(spinner);
  }

  @Override
  public void inject(ThemedSmoothProgressBar bar) {
    injectThemedSmoothProgressBar(bar);
  }

  @Override
  public void inject(ThemedSwitch themedSwitch) {
    injectThemedSwitch(themedSwitch);
  }

  @Override
  public void inject(ThemedTabView view) {
    injectThemedTabView(view);
  }

  @Override
  public void inject(TranslationController controller) {
    injectTranslationController(controller);
  }

  @Override
  public void inject(TruncatingTextView view) {
    injectTruncatingTextView(view);
  }

  @Override
  public void inject(UserController controller) {
    injectUserController(controller);
  }

  @Override
  public void inject(VoiceRecordingPlayButton button) {
    injectVoiceRecordingPlayButton(button);
  }

  @Override
  public void inject(VoiceRecordingView view) {
    injectVoiceRecordingView(view);
  }

  @Override
  public void inject(WebView view) {
    injectWebView(view);
  }

  /**
   * Every call builds a new subcomponent instance; callers that need a single one must keep the
   * returned object themselves.
   */
  @Override
  public UIActivitySubcomponent getUiActivitySubcomponent() {
    return new UIActivitySubcomponentImpl(uIComponent);
  }

  @Override
  public UIBroadcastReceiverSubcomponent getUiBroadcastReceiverSubcomponent() {
    return new UIBroadcastReceiverSubcomponentImpl(uIComponent);
  }

  @Override
  public UIFragmentSubcomponent getUiFragmentSubcomponent() {
    return new UIFragmentSubcomponentImpl(uIComponent);
  }

  @Override
  public UIServiceSubcomponent getUiServiceSubcomponent() {
    return new UIServiceSubcomponentImpl(uIComponent);
  }

  /**
   * Members are set in a fixed sequence, but none depends on another here. A null from any core
   * accessor aborts the injection part-way, leaving earlier fields set and later ones unset.
   */
  private AccountManagerHelper injectAccountManagerHelper(AccountManagerHelper instance) {
    // checkNotNullFromComponent throws a NullPointerException with a component-specific message
    // when coreComponent returns null, so a missing core binding surfaces here rather than later
    // inside the helper.
    AccountManagerHelper_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    AccountManagerHelper_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AccountManagerHelper_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()));
    AccountManagerHelper_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
    return instance;
  }

  /**
   * Credentials and preferences come from the same core accessors as the authentication classes,
   * so lock storage and login state see the same underlying objects as far as those accessors
   * return them.
   */
  private AppLockStorageImpl injectAppLockStorageImpl(AppLockStorageImpl instance) {
    AppLockStorageImpl_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    AppLockStorageImpl_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AppLockStorageImpl_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
    return instance;
  }

  /**
   * Config and preferences come from coreComponent, while the permission checker is produced by
   * this component itself.
   */
  private AppUpgradeHandler injectAppUpgradeHandler(AppUpgradeHandler instance) {
    AppUpgradeHandler_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    AppUpgradeHandler_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()));
    // This value is built locally, not taken from coreComponent, and is not null-checked, because
    // it does not cross the component boundary.
    AppUpgradeHandler_MembersInjector.injectPermissionChecker(instance, permissionChecker());
    return instance;
  }

  /**
   * Only colors are injected; the view gets no credentials, unlike AvatarView.
   */
  private FileAttachmentView injectFileAttachmentView(FileAttachmentView instance) {
    FileAttachmentView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Six members are set, one of them, the app state, taken from this component's own provider
   * rather than from coreComponent.
   */
  private AuthenticationManager injectAuthenticationManager(AuthenticationManager instance) {
    AuthenticationManager_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    AuthenticationManager_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    AuthenticationManager_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AuthenticationManager_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
    // The app state helper is looked up through the provider at injection time, so
    // appStateHelperProvider must already be assigned when any AuthenticationManager is injected.
    AuthenticationManager_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    AuthenticationManager_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    return instance;
  }

  /**
   * Credentials are set before colors; neither setter reads the other, so the order has no effect
   * on the result.
   */
  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AvatarView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private AvatarToolbar injectAvatarToolbar(AvatarToolbar instance) {
    AvatarToolbar_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    return instance;
  }

  /**
   * These five base members form the shared contract for every controller; the subclass injectors
   * below repeat the same calls, so adding or removing a base member must be done in each of them
   * as well.
   */
  private BaseController injectBaseController(BaseController instance) {
    // realmFactory() and realmTransactionHandler() are local factory methods called per injection;
    // whether each controller gets its own instance depends on those methods.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  /**
   * Base members are injected first, then the subclass member, matching the order of the class
   * hierarchy; the subclass does not delegate to injectBaseController, so the two lists must be
   * kept in step by hand.
   */
  private ConversationController injectConversationController(ConversationController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    // Conversation analytics are the legacy chat analytics from coreComponent, checked for null
    // like the other core values.
    ConversationController_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));
    return instance;
  }

  /**
   * Same base sequence as injectBaseController, followed by the comment-specific analytics.
   */
  private CommentController injectCommentController(CommentController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    // A new StreamsAnalytics is created on every injection, so each CommentController holds its
    // own instance, and nothing is shared with other controllers or with coreComponent.
    CommentController_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
    return instance;
  }
}
