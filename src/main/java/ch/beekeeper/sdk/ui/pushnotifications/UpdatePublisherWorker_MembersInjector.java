/*
 * Supplies an existing UpdatePublisherWorker with a PushNotificationPublisher. injectMembers draws
 * one value from the stored provider and assigns it through injectPublisher.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePublisherWorker_MembersInjector implements MembersInjector<UpdatePublisherWorker> {
  private final Provider<PushNotificationPublisher> publisherProvider;

  public UpdatePublisherWorker_MembersInjector(
      Provider<PushNotificationPublisher> publisherProvider) {
    this.publisherProvider = publisherProvider;
  }

  public static MembersInjector<UpdatePublisherWorker> create(
      Provider<PushNotificationPublisher> publisherProvider) {
    return new UpdatePublisherWorker_MembersInjector(publisherProvider);
  }

  @Override
  public void injectMembers(UpdatePublisherWorker instance) {
    // Only the publisher field changes, and the provider is read again on every call.
    injectPublisher(instance, publisherProvider.get());
  }

  public static void injectPublisher(UpdatePublisherWorker instance,
      PushNotificationPublisher publisher) {
    // Writes the field directly, so it must be visible here; a second call overwrites the earlier
    // publisher.
    instance.publisher = publisher;
  }
}
