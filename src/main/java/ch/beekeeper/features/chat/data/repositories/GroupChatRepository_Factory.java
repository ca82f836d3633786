/*
 * Supplies GroupChatRepository objects to Dagger from four stored providers: group chat DAO, group
 * chat service, config DAO and inbox DAO. Each get() asks all four providers for a value and
 * passes the results to newInstance. newInstance hands them to the GroupChatRepository constructor
 * in that same order.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatRepository_Factory implements Factory<GroupChatRepository> {
  private final Provider<GroupChatDAO> groupChatDAOProvider;

  /**
   * The field's value type is GroupChatServiceProvider, so this is a Provider of a provider-named
   * type. newInstance receives its result as the groupChatService argument.
   */
  private final Provider<GroupChatServiceProvider> groupChatServiceProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  private final Provider<InboxDAO> inboxDAOProvider;

  public GroupChatRepository_Factory(Provider<GroupChatDAO> groupChatDAOProvider,
      Provider<GroupChatServiceProvider> groupChatServiceProvider,
      Provider<ConfigDAO> configDAOProvider, Provider<InboxDAO> inboxDAOProvider) {
    this.groupChatDAOProvider = groupChatDAOProvider;
    this.groupChatServiceProvider = groupChatServiceProvider;
    this.configDAOProvider = configDAOProvider;
    this.inboxDAOProvider = inboxDAOProvider;
  }

  @Override
  public GroupChatRepository get() {
    // The arguments are evaluated left to right. The group chat DAO is requested first and the
    // inbox DAO last. If one provider throws, the ones after it are never asked and no repository
    // is built.
    return newInstance(groupChatDAOProvider.get(), groupChatServiceProvider.get(), configDAOProvider.get(), inboxDAOProvider.get());
  }

  public static GroupChatRepository_Factory create(
      Provider<GroupChatDAO> groupChatDAOProvider,
      Provider<GroupChatServiceProvider> groupChatServiceProvider,
      Provider<ConfigDAO> configDAOProvider, Provider<InboxDAO> inboxDAOProvider) {
    return new GroupChatRepository_Factory(groupChatDAOProvider, groupChatServiceProvider, configDAOProvider, inboxDAOProvider);
  }

  /**
   * The parameter order must match the GroupChatRepository constructor. Both DAO types and
   * ConfigDAO are distinct types, so a swap would fail to compile rather than pass the wrong
   * object.
   */
  public static GroupChatRepository newInstance(GroupChatDAO groupChatDAO,
      GroupChatServiceProvider groupChatService, ConfigDAO configDAO, InboxDAO inboxDAO) {
    return new GroupChatRepository(groupChatDAO, groupChatService, configDAO, inboxDAO);
  }
}
