/*
 * Builds ScanViewModel objects for Dagger from a LanScanUseCase and a DeviceRepository. get
 * queries both stored providers, the scan use case first, and passes the results to newInstance.
 * create builds the factory, wrapping javax.inject providers when those are given.
 */
package com.elletix.wollight.ui.viewmodel;

import com.elletix.wollight.data.repository.DeviceRepository;
import com.elletix.wollight.domain.usecase.LanScanUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<LanScanUseCase> lanScanUseCaseProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  public ScanViewModel_Factory(Provider<LanScanUseCase> lanScanUseCaseProvider,
      Provider<DeviceRepository> repositoryProvider) {
    this.lanScanUseCaseProvider = lanScanUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScanViewModel get() {
    // The providers are queried again on each get, so whether two view models share dependencies
    // depends on the providers supplied.
    return newInstance(lanScanUseCaseProvider.get(), repositoryProvider.get());
  }

  public static ScanViewModel_Factory create(Provider<LanScanUseCase> lanScanUseCaseProvider,
      Provider<DeviceRepository> repositoryProvider) {
    return new ScanViewModel_Factory(lanScanUseCaseProvider, repositoryProvider);
  }

  public static ScanViewModel_Factory create(
      javax.inject.Provider<LanScanUseCase> lanScanUseCaseProvider,
      javax.inject.Provider<DeviceRepository> repositoryProvider) {
    return new ScanViewModel_Factory(Providers.asDaggerProvider(lanScanUseCaseProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * A static builder for callers that hold both dependencies directly.
   */
  public static ScanViewModel newInstance(LanScanUseCase lanScanUseCase,
      DeviceRepository repository) {
    return new ScanViewModel(lanScanUseCase, repository);
  }
}
