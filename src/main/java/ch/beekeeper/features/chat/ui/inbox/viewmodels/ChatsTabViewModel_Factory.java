/*
 * Creates ChatsTabViewModel instances from the Application and FeatureFlags. The factory keeps
 * both providers and resolves them only in get, which passes the values to newInstance and so to
 * the constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsTabViewModel_Factory implements Factory<ChatsTabViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    public ChatsTabViewModel_Factory(Provider<Application> applicationProvider,
            Provider<FeatureFlags> featureFlagsProvider) {
        this.applicationProvider = applicationProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public ChatsTabViewModel get() {
        // A new ChatsTabViewModel is built on each call, with the Application first and
        // FeatureFlags second, as in the constructor.
        return newInstance(applicationProvider.get(), featureFlagsProvider.get());
    }

    public static ChatsTabViewModel_Factory create(Provider<Application> applicationProvider,
            Provider<FeatureFlags> featureFlagsProvider) {
        return new ChatsTabViewModel_Factory(applicationProvider, featureFlagsProvider);
    }

    /**
     * Lets callers with resolved dependencies build the view model without providers.
     */
    public static ChatsTabViewModel newInstance(Application application, FeatureFlags featureFlags) {
        return new ChatsTabViewModel(application, featureFlags);
    }
}
