/*
 * Fills the communicationAggregatorService field of a MessageDetailActivity from a Provider. The
 * constructor, or create, stores the provider, and each injectMembers call asks it for a service
 * and passes that to the static setter. The static setter can also be called directly with a
 * service already in hand, bypassing the provider.
 */
package com.belmebex.android.Communications;

import com.belmebex.android.services.CommunicationAggregatorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider;

  public MessageDetailActivity_MembersInjector(
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider) {
    this.communicationAggregatorServiceProvider = communicationAggregatorServiceProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider) {
    return new MessageDetailActivity_MembersInjector(communicationAggregatorServiceProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // The provider is queried on every call, so whether repeated injections share one service
    // depends on the provider.
    injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
  }

  public static void injectCommunicationAggregatorService(MessageDetailActivity instance,
      CommunicationAggregatorService communicationAggregatorService) {
    instance.communicationAggregatorService = communicationAggregatorService;
  }
}
