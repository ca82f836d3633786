/*
 * Creates GroupChatLookupUseCase instances from a group chat repository and a SchedulerProvider.
 * Both providers are stored at construction and resolved together in get, and the results go
 * through newInstance to the constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatLookupUseCase_Factory implements Factory<GroupChatLookupUseCase> {
    private final Provider<GroupChatRepository> groupChatRepositoryProvider;

    /**
     * Despite its name, this field is a Provider wrapping a SchedulerProvider, so get must call
     * get on it to obtain the SchedulerProvider handed to the use case.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public GroupChatLookupUseCase_Factory(
            Provider<GroupChatRepository> groupChatRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.groupChatRepositoryProvider = groupChatRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GroupChatLookupUseCase get() {
        // A new use case is built on each call.
        return newInstance(groupChatRepositoryProvider.get(), schedulerProvider.get());
    }

    public static GroupChatLookupUseCase_Factory create(
            Provider<GroupChatRepository> groupChatRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new GroupChatLookupUseCase_Factory(groupChatRepositoryProvider, schedulerProvider);
    }

    public static GroupChatLookupUseCase newInstance(GroupChatRepository groupChatRepository,
            SchedulerProvider schedulerProvider) {
        return new GroupChatLookupUseCase(groupChatRepository, schedulerProvider);
    }
}
