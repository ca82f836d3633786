/*
 * Supplies StatusRepository objects to Dagger. It needs only a StatusDAO, taken from the single
 * stored provider when get runs and passed to the constructor via newInstance.
 */
package ch.beekeeper.sdk.core.domains.status;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusRepository_Factory implements Factory<StatusRepository> {
  private final Provider<StatusDAO> statusDAOProvider;

  public StatusRepository_Factory(Provider<StatusDAO> statusDAOProvider) {
    this.statusDAOProvider = statusDAOProvider;
  }

  @Override
  public StatusRepository get() {
    // Returns a new repository on every call.
    return newInstance(statusDAOProvider.get());
  }

  public static StatusRepository_Factory create(Provider<StatusDAO> statusDAOProvider) {
    return new StatusRepository_Factory(statusDAOProvider);
  }

  public static StatusRepository newInstance(StatusDAO statusDAO) {
    return new StatusRepository(statusDAO);
  }
}
