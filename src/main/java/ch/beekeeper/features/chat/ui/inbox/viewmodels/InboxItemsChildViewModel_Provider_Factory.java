/*
 * Builds the nested InboxItemsChildViewModel.Provider holder by handing it the Provider of child
 * view models itself, not a resolved instance. No InboxItemsChildViewModel is constructed when the
 * holder is made, because get() never calls providerProvider.get(). The holder decides when to
 * create child view models.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxItemsChildViewModel_Provider_Factory implements Factory<InboxItemsChildViewModel.Provider> {
  private final Provider<InboxItemsChildViewModel> providerProvider;

  public InboxItemsChildViewModel_Provider_Factory(
      Provider<InboxItemsChildViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public InboxItemsChildViewModel.Provider get() {
    return newInstance(providerProvider);
  }

  public static InboxItemsChildViewModel_Provider_Factory create(
      Provider<InboxItemsChildViewModel> providerProvider) {
    return new InboxItemsChildViewModel_Provider_Factory(providerProvider);
  }

  public static InboxItemsChildViewModel.Provider newInstance(
      Provider<InboxItemsChildViewModel> provider) {
    return new InboxItemsChildViewModel.Provider(provider);
  }
}
