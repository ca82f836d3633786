/*
 * Creates ArchiveItemsChildViewModel.Provider objects that wrap a provider of child view models.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveItemsChildViewModel_Provider_Factory implements Factory<ArchiveItemsChildViewModel.Provider> {
    private final Provider<ArchiveItemsChildViewModel> providerProvider;

    public ArchiveItemsChildViewModel_Provider_Factory(
            Provider<ArchiveItemsChildViewModel> providerProvider) {
        this.providerProvider = providerProvider;
    }

    @Override
    public ArchiveItemsChildViewModel.Provider get() {
        // The provider itself is handed over without calling get on it, so no
        // ArchiveItemsChildViewModel is built when this method runs.
        return newInstance(providerProvider);
    }

    public static ArchiveItemsChildViewModel_Provider_Factory create(
            Provider<ArchiveItemsChildViewModel> providerProvider) {
        return new ArchiveItemsChildViewModel_Provider_Factory(providerProvider);
    }

    /**
     * Direct path that wraps any Provider of ArchiveItemsChildViewModel.
     */
    public static ArchiveItemsChildViewModel.Provider newInstance(
            Provider<ArchiveItemsChildViewModel> provider) {
        return new ArchiveItemsChildViewModel.Provider(provider);
    }
}
