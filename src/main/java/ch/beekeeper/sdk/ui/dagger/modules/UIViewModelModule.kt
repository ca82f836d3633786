/*
 * Registers every UI view model in one Dagger multibound map. Each entry is keyed by its class
 * through `UIViewModelKey`. The `@Binds` methods only declare that a concrete type counts as a
 * `ViewModel`, so each concrete class must be injectable by Dagger itself, for example through an
 * `@Inject` constructor. The resulting `Map<Class<out ViewModel>, Provider<ViewModel>>` is
 * consumed by `UIModule.provideViewModelProviderFactory`. Adding a view model means adding one
 * method here, with the same class as both key and parameter. Two methods with the same key make
 * Dagger reject the graph at compile time.
 */
package ch.beekeeper.sdk.ui.dagger.modules

import androidx.lifecycle.ViewModel
import ch.beekeeper.sdk.ui.dagger.keys.UIViewModelKey
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class UIViewModelModule {

    /**
     * The key annotation sets the map key and the parameter type sets which object is built, so
     * the two must name the same class. Otherwise a lookup by `CommentEditorViewModel::class`
     * would return some other type.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(CommentEditorViewModel::class)
    internal abstract fun commentEditorViewModel(viewModel: CommentEditorViewModel): ViewModel

    /**
     * The pin-code flow registers five view models (create, enable biometrics, forgot, settings,
     * entry), each as its own entry.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(CreatePinCodeViewModel::class)
    internal abstract fun createPinCodeViewModel(viewModel: CreatePinCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(EnableBiometricsViewModel::class)
    internal abstract fun enableBiometricsViewModel(viewModel: EnableBiometricsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(ForgotPinCodeViewModel::class)
    internal abstract fun forgotPinCodeViewModel(viewModel: ForgotPinCodeViewModel): ViewModel

    /**
     * There is no scope annotation here, so the binding adds no caching; any reuse depends on how
     * the `ViewModelProvider` stores instances.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(GroupConversationCreateViewModel::class)
    internal abstract fun groupConversationCreateViewModel(viewModel: GroupConversationCreateViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(GroupConversationDetailsViewModel::class)
    internal abstract fun groupConversationDetailsViewModel(viewModel: GroupConversationDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(InformationViewModel::class)
    internal abstract fun informationViewModel(viewModel: InformationViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(MoreViewModel::class)
    internal abstract fun moreViewModel(viewModel: MoreViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(NotificationsViewModel::class)
    internal abstract fun notificationsViewModel(viewModel: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PinCodeSettingsViewModel::class)
    internal abstract fun pinCodeSettingsViewModel(viewModel: PinCodeSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PinCodeViewModel::class)
    internal abstract fun pinCodeViewModel(viewModel: PinCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(PostEditorViewModel::class)
    internal abstract fun postEditorViewModel(viewModel: PostEditorViewModel): ViewModel

    /**
     * Same pattern: the class in the key is what callers use to look this instance up.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(ProfileEditorViewModel::class)
    internal abstract fun profileEditorViewModel(viewModel: ProfileEditorViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(StreamDetailsViewModel::class)
    internal abstract fun streamDetailsViewModel(viewModel: StreamDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @UIViewModelKey(UserDirectoryViewModel::class)
    internal abstract fun userDirectoryViewModel(viewModel: UserDirectoryViewModel): ViewModel

    /**
     * This is the last entry; a view model that is not listed in this module cannot be created
     * through the injected factory map.
     */
    @Binds
    @IntoMap
    @UIViewModelKey(VideoViewModel::class)
    internal abstract fun videoViewModel(viewModel: VideoViewModel): ViewModel
}
