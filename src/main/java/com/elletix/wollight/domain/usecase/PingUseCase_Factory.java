/*
 * Builds PingUseCase objects for Dagger around a PingSender, which get takes from a stored
 * provider on each call. The two create overloads differ only in the provider type they accept.
 */
package com.elletix.wollight.domain.usecase;

import com.elletix.wollight.network.PingSender;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PingUseCase_Factory implements Factory<PingUseCase> {
  private final Provider<PingSender> pingSenderProvider;

  public PingUseCase_Factory(Provider<PingSender> pingSenderProvider) {
    this.pingSenderProvider = pingSenderProvider;
  }

  @Override
  public PingUseCase get() {
    return newInstance(pingSenderProvider.get());
  }

  public static PingUseCase_Factory create(Provider<PingSender> pingSenderProvider) {
    return new PingUseCase_Factory(pingSenderProvider);
  }

  public static PingUseCase_Factory create(javax.inject.Provider<PingSender> pingSenderProvider) {
    // Wraps the javax.inject provider so the factory always stores a Dagger Provider.
    return new PingUseCase_Factory(Providers.asDaggerProvider(pingSenderProvider));
  }

  public static PingUseCase newInstance(PingSender pingSender) {
    return new PingUseCase(pingSender);
  }
}
