/*
 * Creates ArchiveViewModel instances. Their dependencies are the archive use cases for updating
 * the inbox if needed, fetching the archive, archiving, marking chats read and muting, together
 * with the Application, a SchedulerProvider, FeatureFlags and an
 * ArchiveItemsChildViewModel.Provider. All nine providers are stored at construction and resolved
 * only in get, which passes the values to newInstance and on to the constructor in one fixed
 * order. The child view model dependency arrives as a provider of
 * ArchiveItemsChildViewModel.Provider, a type that ArchiveItemsChildViewModel_Provider_Factory can
 * supply.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveViewModel_Factory implements Factory<ArchiveViewModel> {
    private final Provider<Application> applicationProvider;

    /**
     * Resolving this yields an ArchiveItemsChildViewModel.Provider object, not an
     * ArchiveItemsChildViewModel.
     */
    private final Provider<ArchiveItemsChildViewModel.Provider> archiveItemsChildViewModelProvider;

    private final Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

    private final Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

    private final Provider<ArchiveUseCase> archiveUseCaseProvider;

    private final Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

    private final Provider<MuteUseCase> muteUseCaseProvider;

    /**
     * A Provider of the SchedulerProvider type. The other factories here hold the same kind of
     * field, and each factory resolves its own.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * FeatureFlags is the last constructor argument; ChatsTabViewModel_Factory takes the same
     * type.
     */
    private final Provider<FeatureFlags> featureFlagsProvider;

    public ArchiveViewModel_Factory(Provider<Application> applicationProvider,
            Provider<ArchiveItemsChildViewModel.Provider> archiveItemsChildViewModelProvider,
            Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
            Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider,
            Provider<ArchiveUseCase> archiveUseCaseProvider,
            Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
            Provider<MuteUseCase> muteUseCaseProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<FeatureFlags> featureFlagsProvider) {
        this.applicationProvider = applicationProvider;
        this.archiveItemsChildViewModelProvider = archiveItemsChildViewModelProvider;
        this.updateInboxIfNeededUseCaseProvider = updateInboxIfNeededUseCaseProvider;
        this.fetchArchiveUseCaseProvider = fetchArchiveUseCaseProvider;
        this.archiveUseCaseProvider = archiveUseCaseProvider;
        this.markChatAsReadUseCaseProvider = markChatAsReadUseCaseProvider;
        this.muteUseCaseProvider = muteUseCaseProvider;
        this.schedulerProvider = schedulerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public ArchiveViewModel get() {
        // All nine providers are resolved on every call in field order, and a new ArchiveViewModel
        // is built each time. Whether the resolved use cases are shared across view models depends
        // on their bindings, not on this factory.
        return newInstance(applicationProvider.get(), archiveItemsChildViewModelProvider.get(), updateInboxIfNeededUseCaseProvider.get(), fetchArchiveUseCaseProvider.get(), archiveUseCaseProvider.get(), markChatAsReadUseCaseProvider.get(), muteUseCaseProvider.get(), schedulerProvider.get(), featureFlagsProvider.get());
    }

    /**
     * Static mirror of the constructor that stores the providers without resolving any of them.
     */
    public static ArchiveViewModel_Factory create(Provider<Application> applicationProvider,
            Provider<ArchiveItemsChildViewModel.Provider> archiveItemsChildViewModelProvider,
            Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider,
            Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider,
            Provider<ArchiveUseCase> archiveUseCaseProvider,
            Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider,
            Provider<MuteUseCase> muteUseCaseProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<FeatureFlags> featureFlagsProvider) {
        return new ArchiveViewModel_Factory(applicationProvider, archiveItemsChildViewModelProvider, updateInboxIfNeededUseCaseProvider, fetchArchiveUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
    }

    /**
     * The parameter order is the constructor's: the application, the child provider wrapper, the
     * five use cases, the SchedulerProvider, then FeatureFlags.
     */
    public static ArchiveViewModel newInstance(Application application,
            ArchiveItemsChildViewModel.Provider archiveItemsChildViewModelProvider,
            UpdateInboxIfNeededUseCase updateInboxIfNeededUseCase,
            FetchArchiveUseCase fetchArchiveUseCase, ArchiveUseCase archiveUseCase,
            MarkChatAsReadUseCase markChatAsReadUseCase, MuteUseCase muteUseCase,
            SchedulerProvider schedulerProvider, FeatureFlags featureFlags) {
        return new ArchiveViewModel(application, archiveItemsChildViewModelProvider, updateInboxIfNeededUseCase, fetchArchiveUseCase, archiveUseCase, markChatAsReadUseCase, muteUseCase, schedulerProvider, featureFlags);
    }
}
