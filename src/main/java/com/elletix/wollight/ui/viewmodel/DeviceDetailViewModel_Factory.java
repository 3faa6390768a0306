/*
 * Builds DeviceDetailViewModel objects for Dagger from six dependencies: a DeviceRepository, a
 * WolUseCase, a PingUseCase, an OnlineStatusStore, a LanScanUseCase and a
 * FindIpDriftCandidateUseCase. The factory stores one provider per dependency, and get resolves
 * all six in constructor order before passing them to newInstance. One create overload takes
 * Dagger providers and the other adapts javax.inject providers. Neither resolves anything, so no
 * dependency is built until get.
 */
package com.elletix.wollight.ui.viewmodel;

import com.elletix.wollight.data.repository.DeviceRepository;
import com.elletix.wollight.data.repository.OnlineStatusStore;
import com.elletix.wollight.domain.usecase.FindIpDriftCandidateUseCase;
import com.elletix.wollight.domain.usecase.LanScanUseCase;
import com.elletix.wollight.domain.usecase.PingUseCase;
import com.elletix.wollight.domain.usecase.WolUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceDetailViewModel_Factory implements Factory<DeviceDetailViewModel> {
  /**
   * These fields hold providers rather than values, so every get asks each provider again. Whether
   * that yields a new or a reused object depends on the provider passed in.
   */
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<WolUseCase> wolUseCaseProvider;

  private final Provider<PingUseCase> pingUseCaseProvider;

  private final Provider<OnlineStatusStore> onlineStatusStoreProvider;

  private final Provider<LanScanUseCase> lanScanUseCaseProvider;

  private final Provider<FindIpDriftCandidateUseCase> findIpDriftCandidateUseCaseProvider;

  /**
   * The constructor only stores the six providers and calls none of them, so building the factory
   * creates no dependency.
   */
  public DeviceDetailViewModel_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<WolUseCase> wolUseCaseProvider, Provider<PingUseCase> pingUseCaseProvider,
      Provider<OnlineStatusStore> onlineStatusStoreProvider,
      Provider<LanScanUseCase> lanScanUseCaseProvider,
      Provider<FindIpDriftCandidateUseCase> findIpDriftCandidateUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.wolUseCaseProvider = wolUseCaseProvider;
    this.pingUseCaseProvider = pingUseCaseProvider;
    this.onlineStatusStoreProvider = onlineStatusStoreProvider;
    this.lanScanUseCaseProvider = lanScanUseCaseProvider;
    this.findIpDriftCandidateUseCaseProvider = findIpDriftCandidateUseCaseProvider;
  }

  @Override
  public DeviceDetailViewModel get() {
    // All six providers are resolved before the view model is built, in the order
    // repositoryProvider, wolUseCaseProvider, pingUseCaseProvider, onlineStatusStoreProvider,
    // lanScanUseCaseProvider, findIpDriftCandidateUseCaseProvider. An exception from any of them
    // aborts the build before the constructor runs.
    return newInstance(repositoryProvider.get(), wolUseCaseProvider.get(), pingUseCaseProvider.get(), onlineStatusStoreProvider.get(), lanScanUseCaseProvider.get(), findIpDriftCandidateUseCaseProvider.get());
  }

  public static DeviceDetailViewModel_Factory create(Provider<DeviceRepository> repositoryProvider,
      Provider<WolUseCase> wolUseCaseProvider, Provider<PingUseCase> pingUseCaseProvider,
      Provider<OnlineStatusStore> onlineStatusStoreProvider,
      Provider<LanScanUseCase> lanScanUseCaseProvider,
      Provider<FindIpDriftCandidateUseCase> findIpDriftCandidateUseCaseProvider) {
    return new DeviceDetailViewModel_Factory(repositoryProvider, wolUseCaseProvider, pingUseCaseProvider, onlineStatusStoreProvider, lanScanUseCaseProvider, findIpDriftCandidateUseCaseProvider);
  }

  public static DeviceDetailViewModel_Factory create(
      javax.inject.Provider<DeviceRepository> repositoryProvider,
      javax.inject.Provider<WolUseCase> wolUseCaseProvider,
      javax.inject.Provider<PingUseCase> pingUseCaseProvider,
      javax.inject.Provider<OnlineStatusStore> onlineStatusStoreProvider,
      javax.inject.Provider<LanScanUseCase> lanScanUseCaseProvider,
      javax.inject.Provider<FindIpDriftCandidateUseCase> findIpDriftCandidateUseCaseProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so all stored fields
    // share one type.
    return new DeviceDetailViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(wolUseCaseProvider), Providers.asDaggerProvider(pingUseCaseProvider), Providers.asDaggerProvider(onlineStatusStoreProvider), Providers.asDaggerProvider(lanScanUseCaseProvider), Providers.asDaggerProvider(findIpDriftCandidateUseCaseProvider));
  }

  /**
   * newInstance is static, so code that already holds the six dependencies can build the view
   * model without a factory or providers.
   */
  public static DeviceDetailViewModel newInstance(DeviceRepository repository, WolUseCase wolUseCase,
      PingUseCase pingUseCase, OnlineStatusStore onlineStatusStore, LanScanUseCase lanScanUseCase,
      FindIpDriftCandidateUseCase findIpDriftCandidateUseCase) {
    return new DeviceDetailViewModel(repository, wolUseCase, pingUseCase, onlineStatusStore, lanScanUseCase, findIpDriftCandidateUseCase);
  }
}
