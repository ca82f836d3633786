package ch.beekeeper.sdk.ui.dagger.components;

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.controllers.ConfigController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.MessageController;
import ch.beekeeper.sdk.ui.controllers.MessageController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.PostController;
import ch.beekeeper.sdk.ui.controllers.PostController_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.CircularButton;
import ch.beekeeper.sdk.ui.customviews.CircularButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileView;
import ch.beekeeper.sdk.ui.customviews.FileView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.GlideImageView;
import ch.beekeeper.sdk.ui.customviews.GlideImageView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.IconButton;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.Illustration;
import ch.beekeeper.sdk.ui.customviews.Illustration_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LinkView;
import ch.beekeeper.sdk.ui.customviews.LinkView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LoadingButton;
import ch.beekeeper.sdk.ui.customviews.LoadingButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MediumView;
import ch.beekeeper.sdk.ui.customviews.MediumView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MessageBarView;
import ch.beekeeper.sdk.ui.customviews.MessageBarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView_MembersInjector;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog_MembersInjector;
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsSelectAdapter;
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsSelectAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.UpdatePublisherWorker;
import ch.beekeeper.sdk.ui.pushnotifications.UpdatePublisherWorker_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager_MembersInjector;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.DataLoader_MembersInjector;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.LinkHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingManager_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the UI layer. Every inject method fills the fields of an instance built
 * elsewhere (a view, adapter, controller or worker) and hands the same instance back, so callers
 * can chain it. Bindings come either from the CoreComponent this component depends on or from the
 * provider fields below.
 */
public final class DaggerUIComponent implements UIComponent {

    /**
     * Upstream component that supplies most bindings. Each value taken from it passes through
     * Preconditions.checkNotNullFromComponent, so a null from a core provision method throws at
     * injection time rather than leaving a null field to fail later.
     */
    private final CoreComponent coreComponent;

    /**
     * Shared providers for bindings owned by this component. Whether get() returns one instance or
     * a fresh one each time depends on how each provider is built, which these fields don't show.
     * Every inject method reads them, so they must be assigned before any injection runs.
     */
    private Provider<BeekeeperColors> beekeeperColorsProvider;
    private Provider<BeekeeperRouter> beekeeperRouterProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<AppStateHelper> appStateHelperProvider;

    /**
     * Only the client is injected here. The client comes from the core component and is checked
     * for null before it is assigned.
     */
    private FileUploadManager injectFileUploadManager(FileUploadManager fileUploadManager) {
        FileUploadManager_MembersInjector
                .injectClient(fileUploadManager, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));

        return fileUploadManager;
    }

    private MediumView injectMediumView(MediumView mediumView) {
        MediumView_MembersInjector
                .injectCredentials(mediumView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return mediumView;
    }

    private MediumCardView injectMediumCardView(MediumCardView mediumCardView) {
        MediumCardView_MembersInjector
                .injectPreferences(mediumCardView, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));

        return mediumCardView;
    }

    /**
     * Illustration, DotView and KeypadButtonView take only colors. Each call to this method reads
     * colors from beekeeperColorsProvider again.
     */
    private Illustration injectIllustration(Illustration illustration) {
        Illustration_MembersInjector
                .injectColors(illustration, beekeeperColorsProvider.get());

        return illustration;
    }

    private DotView injectDotView(DotView dotView) {
        DotView_MembersInjector
                .injectColors(dotView, beekeeperColorsProvider.get());

        return dotView;
    }

    private KeypadButtonView injectKeypadButtonView(KeypadButtonView keypadButtonView) {
        KeypadButtonView_MembersInjector
                .injectColors(keypadButtonView, beekeeperColorsProvider.get());

        return keypadButtonView;
    }

    /**
     * Controllers first get the five BaseController fields (realm factory, client, API manager,
     * connectivity service, transaction handler) and only then the fields of their own class.
     * Superclass fields come first, so a subclass's values are applied last. ConfigController and
     * MessageController below follow the same order.
     */
    private PostController injectPostController(PostController postController) {
        BaseController_MembersInjector
                .injectRealmFactory(postController, realmFactory());
        BaseController_MembersInjector
                .injectClient(postController, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector
                .injectApiManager(postController, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector
                .injectConnectivityService(postController, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector
                .injectRealmTransactionHandler(postController, realmTransactionHandler());
        PostController_MembersInjector
                .injectFeatureFlags(postController, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return postController;
    }

    private BaseMentionEditText injectBaseMentionEditText(BaseMentionEditText baseMentionEditText) {
        BaseMentionEditText_MembersInjector
                .injectColors(baseMentionEditText, beekeeperColorsProvider.get());

        return baseMentionEditText;
    }

    /**
     * Colors are set before the scheduler provider. Nothing here depends on that order, because
     * each injector call only assigns one field.
     */
    private BottomNavigationTab injectBottomNavigationTab(BottomNavigationTab bottomNavigationTab) {
        BottomNavigationTab_MembersInjector
                .injectColors(bottomNavigationTab, beekeeperColorsProvider.get());
        BottomNavigationTab_MembersInjector
                .injectSchedulerProvider(bottomNavigationTab, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));

        return bottomNavigationTab;
    }

    private CircularButton injectCircularButton(CircularButton circularButton) {
        CircularButton_MembersInjector
                .injectColors(circularButton, beekeeperColorsProvider.get());

        return circularButton;
    }

    private CommentAdapter injectCommentAdapter(CommentAdapter commentAdapter) {
        CommentAdapter_MembersInjector
                .injectColors(commentAdapter, beekeeperColorsProvider.get());
        CommentAdapter_MembersInjector
                .injectFeatureFlags(commentAdapter, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        CommentAdapter_MembersInjector
                .injectErrorHandler(commentAdapter, errorHandlerProvider.get());
        // A new StreamsAnalytics is created for each adapter instead of being taken from a
        // provider. Two injected instances therefore never share one analytics object.
        CommentAdapter_MembersInjector
                .injectStreamsAnalytics(commentAdapter, new StreamsAnalytics());
        CommentAdapter_MembersInjector
                .injectLanguageUtils(commentAdapter, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));

        return commentAdapter;
    }

    /**
     * After the shared BaseController fields, ConfigController gets user preferences from core and
     * app state from this component's own provider.
     */
    private ConfigController injectConfigController(ConfigController configController) {
        BaseController_MembersInjector
                .injectRealmFactory(configController, realmFactory());
        BaseController_MembersInjector
                .injectClient(configController, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector
                .injectApiManager(configController, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector
                .injectConnectivityService(configController, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector
                .injectRealmTransactionHandler(configController, realmTransactionHandler());
        ConfigController_MembersInjector
                .injectPreferences(configController, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        ConfigController_MembersInjector
                .injectAppState(configController, appStateHelperProvider.get());

        return configController;
    }

    private ConversationAdapter injectConversationAdapter(ConversationAdapter conversationAdapter) {
        ConversationAdapter_MembersInjector
                .injectColors(conversationAdapter, beekeeperColorsProvider.get());

        return conversationAdapter;
    }

    private ConversationProgressView injectConversationProgressView(ConversationProgressView conversationProgressView) {
        ConversationProgressView_MembersInjector
                .injectColors(conversationProgressView, beekeeperColorsProvider.get());

        return conversationProgressView;
    }

    /**
     * DataLoader's network field is the core connectivity service. It is the same binding the
     * controllers receive as connectivityService.
     */
    private DataLoader injectDataLoader(DataLoader dataLoader) {
        DataLoader_MembersInjector
                .injectNetwork(dataLoader, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));

        return dataLoader;
    }

    /**
     * The fully qualified name tells this UI class apart from the core FileDownloadUtils, which it
     * receives as a field from coreComponent.fileDownloadUtils(). Both types share a simple name,
     * so a plain import would clash.
     */
    private ch.beekeeper.sdk.ui.utils.FileDownloadUtils injectFileDownloadUtils(ch.beekeeper.sdk.ui.utils.FileDownloadUtils fileDownloadUtils) {
        FileDownloadUtils_MembersInjector
                .injectRealmFactory(fileDownloadUtils, realmFactory());
        FileDownloadUtils_MembersInjector
                .injectCredentials(fileDownloadUtils, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
        FileDownloadUtils_MembersInjector
                .injectFileDownloadUtils(fileDownloadUtils, Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
        FileDownloadUtils_MembersInjector
                .injectFileDownloadUIUtils(fileDownloadUtils, fileDownloadUIUtils());
        // starter2() is the worker-starter binding. Its numeric suffix keeps it apart from other
        // bindings that would otherwise share the same method name.
        FileDownloadUtils_MembersInjector
                .injectFileDownloadWorkerStarter(fileDownloadUtils, starter2());
        FileDownloadUtils_MembersInjector
                .injectRealmTransactionHandler(fileDownloadUtils, realmTransactionHandler());

        return fileDownloadUtils;
    }

    private FileView injectFileView(FileView fileView) {
        FileView_MembersInjector
                .injectFeatureFlags(fileView, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return fileView;
    }

    private GlideImageView injectGlideImageView(GlideImageView glideImageView) {
        GlideImageView_MembersInjector
                .injectCredentials(glideImageView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return glideImageView;
    }

    private IconButton injectIconButton(IconButton iconButton) {
        IconButton_MembersInjector
                .injectCredentials(iconButton, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return iconButton;
    }

    private InputOptionsButton injectInputOptionsButton(InputOptionsButton inputOptionsButton) {
        InputOptionsButton_MembersInjector
                .injectColors(inputOptionsButton, beekeeperColorsProvider.get());

        return inputOptionsButton;
    }

    private InputOptionsSelectAdapter injectInputOptionsSelectAdapter(InputOptionsSelectAdapter inputOptionsSelectAdapter) {
        InputOptionsSelectAdapter_MembersInjector
                .injectColors(inputOptionsSelectAdapter, beekeeperColorsProvider.get());

        return inputOptionsSelectAdapter;
    }

    private LabelSuggestionAdapter injectLabelSuggestionAdapter(LabelSuggestionAdapter labelSuggestionAdapter) {
        LabelSuggestionAdapter_MembersInjector
                .injectStreamRepository(labelSuggestionAdapter, Preconditions.checkNotNullFromComponent(coreComponent.streamRepository()));

        return labelSuggestionAdapter;
    }

    /**
     * The router comes from this component's provider. Feature flags and credentials come from
     * core and are null-checked.
     */
    private LinkHandler injectLinkHandler(LinkHandler linkHandler) {
        LinkHandler_MembersInjector
                .injectRouter(linkHandler, beekeeperRouterProvider.get());
        LinkHandler_MembersInjector
                .injectFeatureFlags(linkHandler, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        LinkHandler_MembersInjector
                .injectCredentials(linkHandler, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return linkHandler;
    }

    private LinkView injectLinkView(LinkView linkView) {
        LinkView_MembersInjector
                .injectColors(linkView, beekeeperColorsProvider.get());
        LinkView_MembersInjector
                .injectCredentials(linkView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return linkView;
    }

    private LoadingButton injectLoadingButton(LoadingButton loadingButton) {
        LoadingButton_MembersInjector
                .injectColors(loadingButton, beekeeperColorsProvider.get());

        return loadingButton;
    }

    private MaterialInputView injectMaterialInputView(MaterialInputView materialInputView) {
        MaterialInputView_MembersInjector
                .injectColors(materialInputView, beekeeperColorsProvider.get());

        return materialInputView;
    }

    /**
     * MaterialTextInputView gets its colors through MaterialInputView_MembersInjector, not through
     * an injector of its own. That is the pattern for a subclass whose only injected field is
     * declared on its superclass. If the subclass ever declares injected fields of its own, this
     * method must call its own injector as well.
     */
    private MaterialTextInputView injectMaterialTextInputView(MaterialTextInputView materialTextInputView) {
        MaterialInputView_MembersInjector
                .injectColors(materialTextInputView, beekeeperColorsProvider.get());

        return materialTextInputView;
    }

    /**
     * MessageBarView takes the most dependencies of any view here. Permission checker and
     * vibration utils come from this component's binding methods; the remaining dependencies,
     * apart from colors, come from core and are null-checked.
     */
    private MessageBarView injectMessageBarView(MessageBarView messageBarView) {
        MessageBarView_MembersInjector
                .injectColors(messageBarView, beekeeperColorsProvider.get());
        MessageBarView_MembersInjector
                .injectPreferences(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        MessageBarView_MembersInjector
                .injectFeatureFlags(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        MessageBarView_MembersInjector
                .injectProfileService(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
        MessageBarView_MembersInjector
                .injectChatAnalytics(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));
        MessageBarView_MembersInjector
                .injectPermissionChecker(messageBarView, permissionChecker());
        MessageBarView_MembersInjector
                .injectSchedulerProvider(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
        MessageBarView_MembersInjector
                .injectVibrationUtils(messageBarView, vibrationUtils());

        return messageBarView;
    }

    private MessageBubbleView injectMessageBubbleView(MessageBubbleView messageBubbleView) {
        MessageBubbleView_MembersInjector
                .injectColors(messageBubbleView, beekeeperColorsProvider.get());

        return messageBubbleView;
    }

    /**
     * MessageController gets the five BaseController fields first, then the app lifecycle
     * observer, chat analytics and language utils, all from core.
     */
    private MessageController injectMessageController(MessageController messageController) {
        BaseController_MembersInjector
                .injectRealmFactory(messageController, realmFactory());
        BaseController_MembersInjector
                .injectClient(messageController, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector
                .injectApiManager(messageController, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector
                .injectConnectivityService(messageController, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector
                .injectRealmTransactionHandler(messageController, realmTransactionHandler());
        MessageController_MembersInjector
                .injectAppLifecycleObserver(messageController, Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver()));
        MessageController_MembersInjector
                .injectChatAnalytics(messageController, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));
        MessageController_MembersInjector
                .injectLanguageUtils(messageController, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));

        return messageController;
    }

    private MessageInfoAdapter injectMessageInfoAdapter(MessageInfoAdapter messageInfoAdapter) {
        MessageInfoAdapter_MembersInjector
                .injectColors(messageInfoAdapter, beekeeperColorsProvider.get());

        return messageInfoAdapter;
    }

    /**
     * The worker's publisher comes from the pushNotificationPublisher() binding. Because the
     * worker is injected after it is constructed, this method must run before the worker uses its
     * publisher.
     */
    private UpdatePublisherWorker injectUpdatePublisherWorker(UpdatePublisherWorker updatePublisherWorker) {
        UpdatePublisherWorker_MembersInjector
                .injectPublisher(updatePublisherWorker, pushNotificationPublisher());

        return updatePublisherWorker;
    }

    /**
     * Error handler is read from the shared errorHandlerProvider. CommentAdapter and
     * PostActionListDialog read from the same provider.
     */
    private MessagesAdapter injectMessagesAdapter(MessagesAdapter messagesAdapter) {
        MessagesAdapter_MembersInjector
                .injectColors(messagesAdapter, beekeeperColorsProvider.get());
        MessagesAdapter_MembersInjector
                .injectPreferences(messagesAdapter, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        MessagesAdapter_MembersInjector
                .injectErrorHandler(messagesAdapter, errorHandlerProvider.get());
        MessagesAdapter_MembersInjector
                .injectChatAnalytics(messagesAdapter, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));

        return messagesAdapter;
    }

    /**
     * NavigationExtensionView gets its credentials through IconButton_MembersInjector. This works
     * only as long as the credentials field is declared on IconButton, which this view inherits
     * from. The superclass injector runs first, then the view's own feature-flag field is set.
     */
    private NavigationExtensionView injectNavigationExtensionView(NavigationExtensionView navigationExtensionView) {
        IconButton_MembersInjector
                .injectCredentials(navigationExtensionView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
        NavigationExtensionView_MembersInjector
                .injectFeatureFlags(navigationExtensionView, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return navigationExtensionView;
    }

    private OnboardingManager injectOnboardingManager(OnboardingManager onboardingManager) {
        // Each OnboardingManager gets its own new OnboardingAnalytics. OnboardingUtils and
        // PostActionListDialog do the same, so these objects never share analytics state.
        OnboardingManager_MembersInjector
                .injectOnboardingAnalytics(onboardingManager, new OnboardingAnalytics());
        OnboardingManager_MembersInjector
                .injectAppPreferences(onboardingManager, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
        OnboardingManager_MembersInjector
                .injectColors(onboardingManager, beekeeperColorsProvider.get());

        return onboardingManager;
    }

    private OnboardingUtils injectOnboardingUtils(OnboardingUtils onboardingUtils) {
        OnboardingUtils_MembersInjector
                .injectOnboardingAnalytics(onboardingUtils, new OnboardingAnalytics());
        OnboardingUtils_MembersInjector
                .injectAppPreferences(onboardingUtils, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
        OnboardingUtils_MembersInjector
                .injectFeatureFlags(onboardingUtils, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        OnboardingUtils_MembersInjector
                .injectLanguageUtils(onboardingUtils, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));

        return onboardingUtils;
    }

    /**
     * Analytics is built fresh here, credentials and feature flags come from core, and the error
     * handler comes from this component's provider.
     */
    private PostActionListDialog injectPostActionListDialog(PostActionListDialog postActionListDialog) {
        PostActionListDialog_MembersInjector
                .injectStreamsAnalytics(postActionListDialog, new StreamsAnalytics());
        PostActionListDialog_MembersInjector
                .injectCredentials(postActionListDialog, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
        PostActionListDialog_MembersInjector
                .injectErrorHandler(postActionListDialog, errorHandlerProvider.get());
        PostActionListDialog_MembersInjector
                .injectFeatureFlags(postActionListDialog, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return postActionListDialog;
    }
}
