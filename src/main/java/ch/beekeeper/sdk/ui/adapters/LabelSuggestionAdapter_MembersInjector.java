/*
 * Supplies a LabelSuggestionAdapter with its stream repository field after construction, asking
 * the stored provider for a value each time injectMembers runs.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelSuggestionAdapter_MembersInjector implements MembersInjector<LabelSuggestionAdapter> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public LabelSuggestionAdapter_MembersInjector(
      Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  public static MembersInjector<LabelSuggestionAdapter> create(
      Provider<StreamRepository> streamRepositoryProvider) {
    return new LabelSuggestionAdapter_MembersInjector(streamRepositoryProvider);
  }

  @Override
  public void injectMembers(LabelSuggestionAdapter instance) {
    injectStreamRepository(instance, streamRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever the caller or provider passes
   * replaces the current value; a null adapter gives a NullPointerException.
   */
  public static void injectStreamRepository(LabelSuggestionAdapter instance,
      StreamRepository streamRepository) {
    instance.streamRepository = streamRepository;
  }
}
