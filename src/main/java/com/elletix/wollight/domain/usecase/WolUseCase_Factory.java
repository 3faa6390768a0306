/*
 * Builds WolUseCase objects for Dagger. Each time get runs, it fetches a WolSender from the stored
 * provider and hands it to newInstance.
 */
package com.elletix.wollight.domain.usecase;

import com.elletix.wollight.network.WolSender;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WolUseCase_Factory implements Factory<WolUseCase> {
  private final Provider<WolSender> wolSenderProvider;

  public WolUseCase_Factory(Provider<WolSender> wolSenderProvider) {
    this.wolSenderProvider = wolSenderProvider;
  }

  @Override
  public WolUseCase get() {
    return newInstance(wolSenderProvider.get());
  }

  public static WolUseCase_Factory create(Provider<WolSender> wolSenderProvider) {
    return new WolUseCase_Factory(wolSenderProvider);
  }

  public static WolUseCase_Factory create(javax.inject.Provider<WolSender> wolSenderProvider) {
    // Converts a javax.inject provider into Dagger's Provider, so callers holding either type
    // reach the one constructor.
    return new WolUseCase_Factory(Providers.asDaggerProvider(wolSenderProvider));
  }

  public static WolUseCase newInstance(WolSender wolSender) {
    return new WolUseCase(wolSender);
  }
}
