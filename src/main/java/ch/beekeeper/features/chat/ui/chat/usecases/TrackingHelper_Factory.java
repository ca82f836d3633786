/*
 * Supplies TrackingHelper through Dagger's Factory interface from providers of the inbox, group
 * chat and file repositories. Each get() reads the three providers in that order and passes their
 * values to newInstance, which a caller with ready repositories can also call directly. create
 * only wraps the providers in a new factory.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrackingHelper from its providers on every get().
 */
public final class TrackingHelper_Factory implements Factory<TrackingHelper> {
  private final Provider<InboxRepository> inboxRepositoryProvider;
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;
  private final Provider<FileRepository> fileRepositoryProvider;

  public TrackingHelper_Factory(Provider<InboxRepository> inboxRepositoryProvider, Provider<GroupChatRepository> groupChatRepositoryProvider, Provider<FileRepository> fileRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public TrackingHelper get() {
    // Each call builds a new TrackingHelper, so use cases that each get one from this factory
    // share it only if the binding that wraps this factory is scoped.
    return newInstance(inboxRepositoryProvider.get(), groupChatRepositoryProvider.get(), fileRepositoryProvider.get());
  }

  public static TrackingHelper_Factory create(Provider<InboxRepository> inboxRepositoryProvider, Provider<GroupChatRepository> groupChatRepositoryProvider, Provider<FileRepository> fileRepositoryProvider) {
    return new TrackingHelper_Factory(inboxRepositoryProvider, groupChatRepositoryProvider, fileRepositoryProvider);
  }

  public static TrackingHelper newInstance(InboxRepository inboxRepository, GroupChatRepository groupChatRepository, FileRepository fileRepository) {
    return new TrackingHelper(inboxRepository, groupChatRepository, fileRepository);
  }
}
