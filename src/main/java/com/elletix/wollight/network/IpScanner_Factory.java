/*
 * Builds IpScanner objects for Dagger from an Android Context, a NetBiosResolver and an
 * MdnsResolver. The factory keeps one provider per dependency. get resolves each provider and
 * passes the three values to newInstance, which calls the IpScanner constructor. The create
 * overloads only construct the factory, so no provider is queried until get runs.
 */
package com.elletix.wollight.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IpScanner_Factory implements Factory<IpScanner> {
  private final Provider<Context> contextProvider;

  private final Provider<NetBiosResolver> netBiosResolverProvider;

  private final Provider<MdnsResolver> mdnsResolverProvider;

  public IpScanner_Factory(Provider<Context> contextProvider,
      Provider<NetBiosResolver> netBiosResolverProvider,
      Provider<MdnsResolver> mdnsResolverProvider) {
    this.contextProvider = contextProvider;
    this.netBiosResolverProvider = netBiosResolverProvider;
    this.mdnsResolverProvider = mdnsResolverProvider;
  }

  @Override
  public IpScanner get() {
    // The providers are queried in constructor-parameter order: contextProvider, then
    // netBiosResolverProvider, then mdnsResolverProvider. An exception from any of them stops the
    // build before the IpScanner constructor runs.
    return newInstance(contextProvider.get(), netBiosResolverProvider.get(), mdnsResolverProvider.get());
  }

  public static IpScanner_Factory create(Provider<Context> contextProvider,
      Provider<NetBiosResolver> netBiosResolverProvider,
      Provider<MdnsResolver> mdnsResolverProvider) {
    return new IpScanner_Factory(contextProvider, netBiosResolverProvider, mdnsResolverProvider);
  }

  public static IpScanner_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetBiosResolver> netBiosResolverProvider,
      javax.inject.Provider<MdnsResolver> mdnsResolverProvider) {
    // Each javax.inject provider is wrapped into Dagger's Provider before it is stored.
    return new IpScanner_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(netBiosResolverProvider), Providers.asDaggerProvider(mdnsResolverProvider));
  }

  public static IpScanner newInstance(Context context, NetBiosResolver netBiosResolver,
      MdnsResolver mdnsResolver) {
    return new IpScanner(context, netBiosResolver, mdnsResolver);
  }
}
