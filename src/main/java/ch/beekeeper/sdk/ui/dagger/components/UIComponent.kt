/*
 * Dependency graph for the UI layer. It combines UIModule and UIViewModelModule with the bindings
 * CoreComponent exposes, and UIComponentProvider builds it through the Builder from an Application
 * and the core component of that same Application. Provision methods hand bindings to code that
 * holds the component, and four getters open child graphs. The inject overloads fill the @Inject
 * fields of objects that construct themselves, such as the themed views and
 * InputOptionsSelectAdapter, which call inject(this) from init. Bindings scoped with UIScope live
 * as long as one built component.
 */
package ch.beekeeper.sdk.ui.dagger.components

import android.app.Application
import android.content.Context
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.CommentAdapter
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter
import ch.beekeeper.sdk.ui.adapters.PostAdapter
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.CommentController
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView
import ch.beekeeper.sdk.ui.customviews.FileView
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton
import ch.beekeeper.sdk.ui.customviews.LinkView
import ch.beekeeper.sdk.ui.customviews.LoadingButton
import ch.beekeeper.sdk.ui.customviews.MaterialInputView
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView
import ch.beekeeper.sdk.ui.customviews.MediumCardView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.customviews.MessageBarView
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch
import ch.beekeeper.sdk.ui.customviews.ThemedTabView
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView
import ch.beekeeper.sdk.ui.customviews.TypingNotificationsView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent
import ch.beekeeper.sdk.ui.dagger.modules.UIModule
import ch.beekeeper.sdk.ui.dagger.modules.UIViewModelModule
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsSelectAdapter
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator
import ch.beekeeper.sdk.ui.initialization.TabRegistrator
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage
import ch.beekeeper.sdk.ui.pushnotifications.UpdatePublisherWorker
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter
import ch.beekeeper.sdk.ui.urls.RoutingInitializer
import ch.beekeeper.sdk.ui.urls.StreamUrl
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.OnboardingManager
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import dagger.BindsInstance
import dagger.Component

/**
 * Only the bindings that CoreComponent declares as provision methods are visible here; unlike a
 * subcomponent, this component doesn't inherit the rest of that graph.
 */
@Component(
    dependencies = [CoreComponent::class],
    modules = [
        UIModule::class,
        UIViewModelModule::class
    ]
)
/**
 * Bindings marked UIScope, such as UIViewModelProviderFactory, are created once per component
 * instance, and a binding with any other scope may not be installed here.
 */
@UIScope
interface UIComponent {

    /**
     * Each provision method returns the binding for its type from the modules or from
     * CoreComponent. An unscoped binding may be created anew on each call, while a scoped one is
     * shared. These methods also make the types visible to any component that lists this one as a
     * dependency.
     */
    fun analytics(): Analytics
    fun apiManager(): APIManager
    fun appLifecycleObserver(): AppLifecycleObserver
    fun appLockController(): AppLockController
    fun appPreferences(): AppPreferences
    fun appStateHelper(): AppStateHelper
    fun artifactRepository(): ArtifactRepository
    fun audioRecorderFactory(): AudioRecorderFactory
    /**
     * Built by UIModule.provideAudioPlayer from the Context binding, through
     * UIModule_ProvideAudioPlayerFactory.
     */
    fun audioPlayer(): AudioPlayer
    fun authenticationErrorManager(): AuthenticationErrorManager
    fun beekeeperClient(): BeekeeperClient
    /**
     * The type the themed views inject for their tints; this method exposes it to code that has no
     * inject overload.
     */
    fun beekeeperColors(): BeekeeperColors
    fun beekeeperConfig(): BeekeeperConfig
    fun beekeeperCredentials(): BeekeeperCredentials
    fun beekeeperRouter(): BeekeeperRouter
    fun cacheFileManager(): CacheFileManager
    fun clock(): Clock
    fun configDAO(): ConfigDAO
    fun configRepository(): ConfigRepository
    fun connectivityService(): ConnectivityService
    /**
     * The Builder binds only Application, so Context comes from one of the modules or from
     * CoreComponent.
     */
    fun context(): Context
    fun deviceUtils(): DeviceUtils
    fun errorHandler(): ErrorHandler
    fun featureFlags(): FeatureFlags
    fun fileDAO(): FileDAO
    /**
     * This is the core FileDownloadUtils; the ui package has a different class with the same
     * simple name, injected further down by its qualified name.
     */
    fun fileDownloadUtils(): FileDownloadUtils
    fun fileRepository(): FileRepository
    fun fileUtils(): FileUtils
    fun fileUploadUseCase(): FileUploadUseCase
    fun globalUploadObserver(): GlobalUploadObserver
    fun homeTabProvider(): HomeTabProvider
    fun languageUtils(): LanguageUtils
    fun logoutManager(): LogoutManager
    fun observeFileDownloadsUseCase(): ObserveFileDownloadsUseCase
    fun pendoWrapper(): PendoWrapper
    fun permissionChecker(): PermissionChecker
    fun profileRepository(): ProfileRepository
    fun profileServiceProvider(): ProfileServiceProvider
    fun pushNotificationHandler(): PushNotificationHandler
    fun resourceUtils(): ResourceUtils
    fun schedulerProvider(): SchedulerProvider
    fun sharingAnalytics(): SharingAnalytics
    fun sharingTargetProvider(): SharingTargetProvider
    fun userPreferences(): UserPreferences
    /**
     * Scoped to UIScope, so every call on one component returns the same factory with the same
     * creators map.
     */
    fun uiViewModelProviderFactory(): UIViewModelProviderFactory
    fun workUtil(): WorkUtil

    /**
     * Each call returns a new child graph that can use every binding of this component, sharing
     * its UIScope instances.
     */
    fun getUiActivitySubcomponent(): UIActivitySubcomponent
    fun getUiBroadcastReceiverSubcomponent(): UIBroadcastReceiverSubcomponent
    fun getUiFragmentSubcomponent(): UIFragmentSubcomponent
    fun getUiServiceSubcomponent(): UIServiceSubcomponent

    fun inject(accountManagerHelper: AccountManagerHelper)
    fun inject(appLockStorageImpl: AppLockStorageImpl)
    fun inject(appUpgradeHandler: AppUpgradeHandler)
    fun inject(fileAttachmentView: FileAttachmentView)
    fun inject(manager: AuthenticationManager)
    fun inject(view: AvatarView)
    fun inject(toolbar: AvatarToolbar)
    fun inject(controller: BaseController)
    fun inject(controller: ConversationController)
    fun inject(controller: CommentController)
    fun inject(controller: PostController)
    fun inject(text: BaseMentionEditText)
    fun inject(tab: BottomNavigationTab)
    fun inject(button: CircularButton)
    fun inject(adapter: CommentAdapter)
    fun inject(controller: ConfigController)
    fun inject(adapter: ConversationAdapter)
    fun inject(view: ConversationProgressView)
    fun inject(loader: DataLoader)
    fun inject(view: DotView)
    /**
     * Fully qualified because the import above refers to the core FileDownloadUtils; Dagger treats
     * the two as unrelated types.
     */
    fun inject(utils: ch.beekeeper.sdk.ui.utils.FileDownloadUtils)
    fun inject(manager: FileUploadManager)
    fun inject(view: FileView)
    fun inject(view: GlideImageView)
    fun inject(button: IconButton)
    fun inject(illustration: Illustration)
    fun inject(button: InputOptionsButton)
    /**
     * InputOptionsSelectAdapter calls this from its init, so colors is set before any row binds.
     */
    fun inject(adapter: InputOptionsSelectAdapter)
    fun inject(view: KeypadButtonView)
    fun inject(adapter: LabelSuggestionAdapter)
    fun inject(handler: LinkHandler)
    fun inject(view: LinkView)
    fun inject(button: LoadingButton)
    fun inject(view: MaterialInputView)
    fun inject(view: MaterialTextInputView)
    fun inject(view: MediumCardView)
    fun inject(view: MediumView)
    fun inject(view: MessageBarView)
    fun inject(view: MessageBubbleView)
    fun inject(controller: MessageController)
    fun inject(adapter: MessageInfoAdapter)
    fun inject(worker: UpdatePublisherWorker)
    fun inject(adapter: MessagesAdapter)
    fun inject(view: NavigationExtensionView)
    fun inject(manager: OnboardingManager)
    fun inject(utils: OnboardingUtils)
    fun inject(dialog: PostActionListDialog)
    fun inject(adapter: PostAdapter)
    fun inject(view: PostView)
    fun inject(adapter: ProfileAdapter)
    fun inject(controller: ProfileController)
    fun inject(view: ProfileFieldView)
    fun inject(checker: PushNotificationAvailabilityChecker)
    fun inject(handler: PushNotificationPayloadHandler)
    fun inject(storage: PushNotificationStorage)
    fun inject(initializer: RoutingInitializer)
    fun inject(registrator: SharingTargetRegistrator)
    fun inject(controller: StreamController)
    fun inject(adapter: StreamSelectionAdapter)
    fun inject(url: StreamUrl)
    fun inject(button: SwitchIconButton)
    fun inject(registrator: TabRegistrator)
    fun inject(button: ThemedButton)
    fun inject(bar: ThemedCircularProgressBar)
    fun inject(button: ThemedFloatingActionButton)
    /**
     * ThemedProgressSpinner, ThemedSmoothProgressBar, ThemedSwitch and TruncatingTextView call
     * their overloads only outside edit mode, so their colors fields stay unset in the layout
     * editor. ThemedTabView calls its overload every time.
     */
    fun inject(spinner: ThemedProgressSpinner)
    fun inject(bar: ThemedSmoothProgressBar)
    fun inject(themedSwitch: ThemedSwitch)
    fun inject(view: ThemedTabView)
    fun inject(controller: TranslationController)
    fun inject(view: TruncatingTextView)
    fun inject(controller: UserController)
    fun inject(button: VoiceRecordingPlayButton)
    fun inject(view: VoiceRecordingView)
    fun inject(view: WebView)
    fun inject(instance: BaseMentionSuggestionAdapter)
    fun inject(instance: EditableLabelAdapter)
    fun inject(instance: TypingNotificationsView)
    fun inject(instance: NotificationAdapter)
    fun inject(instance: PromptHandler)

    /**
     * build() throws IllegalStateException if application or coreComponent was never set;
     * UIComponentProvider sets both.
     */
    @Component.Builder
    interface Builder {

        // Binds the given Application as an instance, so anything in this graph can inject
        // Application directly.
        @BindsInstance
        fun application(application: Application): Builder

        // Supplies the component whose provision methods back the core bindings;
        // UIComponentProvider passes CoreComponentProvider.get for the same Application.
        fun coreComponent(coreComponent: CoreComponent): Builder

        // Each build creates a separate graph, so UIScope instances are shared only among users of
        // the same built component.
        fun build(): UIComponent

    }

}
