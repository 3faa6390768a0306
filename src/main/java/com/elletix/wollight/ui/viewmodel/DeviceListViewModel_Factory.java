/*
 * Builds DeviceListViewModel objects for Dagger from a DeviceRepository, an OnlineStatusStore and
 * a PingSender. Each get resolves the three stored providers in constructor order and passes the
 * values to newInstance. The create overloads only build the factory, adapting javax.inject
 * providers when they are given.
 */
package com.elletix.wollight.ui.viewmodel;

import com.elletix.wollight.data.repository.DeviceRepository;
import com.elletix.wollight.data.repository.OnlineStatusStore;
import com.elletix.wollight.network.PingSender;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceListViewModel_Factory implements Factory<DeviceListViewModel> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<OnlineStatusStore> onlineStatusStoreProvider;

  private final Provider<PingSender> pingSenderProvider;

  public DeviceListViewModel_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<OnlineStatusStore> onlineStatusStoreProvider,
      Provider<PingSender> pingSenderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.onlineStatusStoreProvider = onlineStatusStoreProvider;
    this.pingSenderProvider = pingSenderProvider;
  }

  @Override
  public DeviceListViewModel get() {
    // All three providers are queried on every get, so the view model receives whatever each
    // provider yields at that moment. A provider that throws stops construction.
    return newInstance(repositoryProvider.get(), onlineStatusStoreProvider.get(), pingSenderProvider.get());
  }

  public static DeviceListViewModel_Factory create(Provider<DeviceRepository> repositoryProvider,
      Provider<OnlineStatusStore> onlineStatusStoreProvider,
      Provider<PingSender> pingSenderProvider) {
    return new DeviceListViewModel_Factory(repositoryProvider, onlineStatusStoreProvider, pingSenderProvider);
  }

  public static DeviceListViewModel_Factory create(
      javax.inject.Provider<DeviceRepository> repositoryProvider,
      javax.inject.Provider<OnlineStatusStore> onlineStatusStoreProvider,
      javax.inject.Provider<PingSender> pingSenderProvider) {
    // Wrapping each javax.inject provider lets both create overloads feed the same constructor.
    return new DeviceListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(onlineStatusStoreProvider), Providers.asDaggerProvider(pingSenderProvider));
  }

  /**
   * A static entry point for callers that already hold the dependencies and need no providers.
   */
  public static DeviceListViewModel newInstance(DeviceRepository repository,
      OnlineStatusStore onlineStatusStore, PingSender pingSender) {
    return new DeviceListViewModel(repository, onlineStatusStore, pingSender);
  }
}
