/*
 * Builds LanScanUseCase objects for Dagger from an IpScanner and an ArpResolver, each pulled from
 * a provider held by the factory. Either create overload returns a new factory. get resolves both
 * providers on each call and passes the results to newInstance.
 */
package com.elletix.wollight.domain.usecase;

import com.elletix.wollight.network.ArpResolver;
import com.elletix.wollight.network.IpScanner;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanScanUseCase_Factory implements Factory<LanScanUseCase> {
  private final Provider<IpScanner> ipScannerProvider;

  private final Provider<ArpResolver> arpResolverProvider;

  public LanScanUseCase_Factory(Provider<IpScanner> ipScannerProvider,
      Provider<ArpResolver> arpResolverProvider) {
    this.ipScannerProvider = ipScannerProvider;
    this.arpResolverProvider = arpResolverProvider;
  }

  @Override
  public LanScanUseCase get() {
    // The scanner provider is queried before the ARP provider, matching the constructor's
    // parameter order.
    return newInstance(ipScannerProvider.get(), arpResolverProvider.get());
  }

  public static LanScanUseCase_Factory create(Provider<IpScanner> ipScannerProvider,
      Provider<ArpResolver> arpResolverProvider) {
    return new LanScanUseCase_Factory(ipScannerProvider, arpResolverProvider);
  }

  public static LanScanUseCase_Factory create(javax.inject.Provider<IpScanner> ipScannerProvider,
      javax.inject.Provider<ArpResolver> arpResolverProvider) {
    // Adapts the javax.inject providers to Dagger's Provider type so both overloads share one
    // constructor.
    return new LanScanUseCase_Factory(Providers.asDaggerProvider(ipScannerProvider), Providers.asDaggerProvider(arpResolverProvider));
  }

  public static LanScanUseCase newInstance(IpScanner ipScanner, ArpResolver arpResolver) {
    return new LanScanUseCase(ipScanner, arpResolver);
  }
}
